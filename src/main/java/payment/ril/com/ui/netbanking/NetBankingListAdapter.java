/*
 * Shows each PaymentInstrumentInfo as a bank row with a name, an icon and a pay button, and
 * reports taps to the owning NetBankingListFragment. A row tap calls clickPos with the position
 * stored in the row's tag. The fragment then stores clickedPos and rebinds every row, so only that
 * row shows its pay button. A pay-button tap calls clickProceed with the same tag. The fragment's
 * search filter swaps the list through setData(List), and clickedPos stays an index into whichever
 * list is current.
 */
package payment.ril.com.ui.netbanking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import payment.ril.com.InstanceData;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.network.PEGlideAssist;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.widget.PETextView;

import unnamed.StringHelper;

public class NetBankingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<PaymentInstrumentInfo> data;
    /**
     * -1 matches no position, so no pay button shows until a row is tapped; it is not reset when
     * the list is replaced, so after filtering the same index selects whatever bank now sits
     * there.
     */
    public int clickedPos = -1;
    public NetBankingListFragment listener;


    public NetBankingListAdapter(List<PaymentInstrumentInfo> data, NetBankingListFragment listener) {
        this.data = data;
        this.listener = listener;
    }

    public List<PaymentInstrumentInfo> getData() {
        return data;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so a missing bank list shows an empty screen instead of
        // failing.
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        // The cast holds because every branch of onCreateViewHolder returns a
        // NetBankingViewHolder.
        setData(data.get(i), (NetBankingListAdapter.NetBankingViewHolder) holder, i);
        // A new listener is attached on every bind. The position reported to the fragment comes
        // from the view tag set in setData, while the analytics name uses the captured index i.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the list is empty the event carries only the fixed prefix.
                PaymentAnalyticsManager.INSTANCE.sendEvent("Netbanking Bank selected -" + (((data != null) && (data.size() > 0)) ? data.get(i).getName() : ""), "Netbankingbank_clicked");
                listener.clickPos((Integer) view.getTag());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater;
        View view;
        if (InstanceData.getmInstance().isLuxury()) {
            inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.pesdk_lux_netbanking_row, viewGroup, false);
            // The tag here is the view type, which is 0 for this single-type adapter; setData
            // overwrites it with the real position before any click can read it.
            view.setTag(i);
        }
        else if (InstanceData.getmInstance().isRevamp()) {
            inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.pesdk_netbanking_row, viewGroup, false);
            view.setTag(i);
        } else {
            inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.netbanking_row, viewGroup, false);
            view.setTag(i);
        }
        return new NetBankingListAdapter.NetBankingViewHolder(view);
    }

    /**
     * This only stores the index; the caller must notify the adapter for the pay buttons to move.
     */
    public void setClickedPos(int clickedPos) {
        this.clickedPos = clickedPos;
    }

    /**
     * This replaces the list reference without notifying and without resetting clickedPos; the
     * fragment calls notifyDataSetChanged afterwards.
     */
    public void setData(List<PaymentInstrumentInfo> data) {
        this.data = data;
    }

    /**
     * Binds a bank entry to its row and shows the proceed button only on the selected row.
     *
     * @param instrumentInfo
     * @param bucketFeedViewHolder
     */
    private void setData(PaymentInstrumentInfo instrumentInfo, NetBankingListAdapter.NetBankingViewHolder bucketFeedViewHolder, int pos) {
        bucketFeedViewHolder.productPosition = pos;
        // Both click listeners read this tag at click time, so it must be rewritten on every bind
        // because holders are recycled across positions.
        bucketFeedViewHolder.itemView.setTag(pos);

        bucketFeedViewHolder.name.setText(instrumentInfo.getName());

        // The %s receives StringHelper.getAmount() after the rupee sign.
        bucketFeedViewHolder.proceedText.setText(String.format("PAY \u20B9%s SECURELY", StringHelper.getAmount()));

        PEGlideAssist.getInstance().loadimage(instrumentInfo.getIconURL(), bucketFeedViewHolder.img);


        // For example, with clickedPos 2, row 2 shows its pay button and every other row hides it;
        // the highlight background is applied only when neither the revamp nor the luxury flag is
        // set.
        if (pos == clickedPos) {
            bucketFeedViewHolder.proceed.setVisibility(View.VISIBLE);
            if (!InstanceData.getmInstance().isRevamp() && !InstanceData.getmInstance().isLuxury()) {
                bucketFeedViewHolder.netBankingView.setBackgroundResource(R.drawable.pe_credit_card_detail_enable_bg);
            }
        } else {
            if (!InstanceData.getmInstance().isRevamp() && !InstanceData.getmInstance().isLuxury()) {
                // A recycled holder may still carry the highlight from a previously selected row,
                // so it is cleared here.
                bucketFeedViewHolder.netBankingView.setBackground(null);
            }
            bucketFeedViewHolder.proceed.setVisibility(View.GONE);
            bucketFeedViewHolder.proceedText.setText(String.format("PAY \u20B9%s SECURELY", StringHelper.getAmount()));
        }

    }

    /**
     * The class is not static, so its click listener can reach the adapter's listener field.
     */
    public class NetBankingViewHolder extends RecyclerView.ViewHolder {
        public PETextView name;
        public ImageView img;
        public int productPosition;
        public LinearLayout proceed;
        public PETextView proceedText;
        public LinearLayout netBankingView;

        private NetBankingViewHolder(final View itemView) {
            super(itemView);
            netBankingView = (LinearLayout) itemView.findViewById(R.id.select_netbanking_layout);
            name = (PETextView) itemView.findViewById(R.id.item_view_name);
            img = (ImageView) itemView.findViewById(R.id.item_view_img);
            proceed = (LinearLayout) itemView.findViewById(R.id.nb_proceed_button);
            proceedText = (PETextView) itemView.findViewById(R.id.nb_proceed_button_tv);
            // Set once per holder; reading the tag at click time yields the position the holder is
            // currently bound to.
            proceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.clickProceed((Integer) itemView.getTag());
                }
            });
        }
    }
}
