/*
 * Displays a list of saved payment cards in a RecyclerView and lets the user ask for one to be
 * removed. Each binding shows the card's last four digits and icon, and records the row position
 * on the view holder. Tapping the remove view sends an analytics event, then hands the item at
 * that recorded position to the SavedCardListener. The layout is chosen from InstanceData flags
 * whenever a view holder is created.
 */
package payment.ril.com.ui.savedcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import payment.ril.com.InstanceData;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.listener.SavedCardListener;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.network.PEGlideAssist;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.widget.PETextView;

public class SavedCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor keeps the caller's list reference itself, so getItemCount and binding read
     * whatever that list holds at the time they run.
     */
    public List<PaymentInstrumentInfo> data;

    public Context context;
    public SavedCardListener listener;

    public SavedCardListAdapter(List<PaymentInstrumentInfo> data, Context context, SavedCardListener listener) {
        this.data = data;
        this.context = context;
        this.listener = listener;
    }


    /**
     * Looks up the item at index t and passes it to the listener only when it is non-null; a null
     * entry means no listener call. An index outside the list makes List.get throw.
     */
    private void delete(int t) {

        if (data.get(t) != null) {
            listener.deleteCardView(data.get(t));
        }


    }


    /**
     * The parameter named data shadows the list field, so inside this method data is the single
     * card being bound.
     */
    private void setData(PaymentInstrumentInfo data, SavedCardViewHolder holder, int position) {

        holder.cardnumber2.setText(data.getLastFourDigits());
        holder.setProductPosition(position);
        PEGlideAssist.getInstance().loadimage(data.getIconUrl(), holder.cardImage);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setData(data.get(position), (SavedCardViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;

        // Luxury is checked before revamp, so if both flags are true the luxury layout is used;
        // the plain saved_card layout applies only when neither is set.
        if (InstanceData.getmInstance().isLuxury()) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pesdk_lux_saved_card, parent, false);
        } else if (InstanceData.getmInstance().isRevamp()) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pesdk_saved_card, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_card, parent, false);
        }
        SavedCardViewHolder vh = new SavedCardViewHolder(v);
        return vh;
    }


    public class SavedCardViewHolder extends RecyclerView.ViewHolder
    {
        public PETextView cardnumber2;
        public ImageView cardImage;
        public PETextView removeCard;
        /**
         * Written on every bind and read by the remove click, so a tap acts on the position from
         * the holder's most recent bind.
         */
        public int productPosition;
        
        private SavedCardViewHolder(View itemView) {
            super(itemView);

            cardnumber2 = itemView.findViewById(R.id.card_num_2);
            cardImage = itemView.findViewById(R.id.card_img);
            removeCard = itemView.findViewById(R.id.remove_card);

            // The remove text is underlined only in the luxury theme.
            if(InstanceData.getmInstance().isLuxury())
                removeCard.underlineText();

            removeCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event is sent before delete runs, so it is recorded even when the entry
                    // is null and the listener is not called.
                    PaymentAnalyticsManager.INSTANCE.sendEvent("Delete clicked on saved card", "Savedcard_deleteclicked");
                    delete(getProductPosition());
                }
            });
        }

        private int getProductPosition() {
            return productPosition;
        }

        private void setProductPosition(int productPosition) {
            this.productPosition = productPosition;
        }
    }

    /**
     * Delegating to super makes RecyclerView call the two-argument onBindViewHolder, so any
     * payload update does a full rebind through setData.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

}
