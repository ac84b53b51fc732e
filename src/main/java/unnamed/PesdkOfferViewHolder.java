package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import payment.ril.com.paymentsdk.R;

/**
 * A row of the payment offers sheet (pesdk_list_row_offer or its Luxe form): the bank's logo and
 * the offer's description.
 */
public final class PesdkOfferViewHolder extends RecyclerView.ViewHolder {
    public final ImageView logoView;
    public final TextView descriptionView;

    public PesdkOfferViewHolder(View itemView) {
        super(itemView);
        logoView = itemView.findViewById(R.id.img_offer);
        descriptionView = itemView.findViewById(R.id.tv_offer_desc);
    }
}
