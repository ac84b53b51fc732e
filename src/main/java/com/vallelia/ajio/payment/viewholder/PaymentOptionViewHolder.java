/*
 * Binds a payment option row with a title, an offer line and a next icon. The text setters go
 * through the base helper, so null shows as blank.
 */
package com.vallelia.ajio.payment.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.R;

public class PaymentOptionViewHolder extends BasePaymentViewHolder {

    public final TextView titleText;
    public final TextView offerText;
    public final ImageView nextIcon;

    //region constructors
    public PaymentOptionViewHolder(View itemView) {
        super(itemView);
        // All three ids must be present in the item view, because the setters call setText on
        // these views directly.
        titleText = itemView.findViewById(R.id.row_payment_option_tv_title);
        offerText = itemView.findViewById(R.id.row_payment_option_tv_offer);
        nextIcon = itemView.findViewById(R.id.row_payment_option_imv_next);
    }
    //endregion

    public void setTitleText(String mText) {
        setText(titleText, mText);
    }

    public void setOfferText(String mText) {
        setText(offerText, mText);
    }
}
