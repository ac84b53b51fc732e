/*
 * Holds one payment-option row, with a title, an offer line and a next arrow. Both setters go
 * through the base class's setText helper.
 */
package payment.ril.com.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import payment.ril.com.paymentsdk.R;

public class PaymentOptionViewHolder extends BasePaymentViewHolder {
    public final TextView titleTv;
    public final TextView offerTv;
    public final ImageView nextImv;

    public PaymentOptionViewHolder(View itemView) {

        super(itemView);

        // The arrow view is only looked up here; no setter in this class changes it.
        titleTv = itemView.findViewById(R.id.row_payment_option_tv_title);
        offerTv = itemView.findViewById(R.id.row_payment_option_tv_offer);
        nextImv = itemView.findViewById(R.id.row_payment_option_imv_next);

    }

    public void setOfferText(String text) {
        setText(offerTv, text);
    }


    public void setTitleText(String text) {
        setText(titleTv, text);
    }

}
