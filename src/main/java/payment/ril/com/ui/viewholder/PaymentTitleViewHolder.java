/*
 * Holds a section title that fades to half opacity whenever PaymentUtil reports the wallet view as
 * disabled.
 */
package payment.ril.com.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import payment.ril.com.PaymentUtil;
import payment.ril.com.paymentsdk.R;

public class PaymentTitleViewHolder extends BasePaymentViewHolder {

    public final TextView titleTv;

    public PaymentTitleViewHolder(View itemView) {

        super(itemView);

        titleTv = itemView.findViewById(R.id.row_offer_title_tv_title);

    }

    @Override
    public void refreshView() {
        // The title's alpha follows the wallet view's disabled state, 0.5 when disabled and 1
        // otherwise, on every refresh.
        if (PaymentUtil.isNeedtoDisable(PaymentViewTypes.WALLET_VIEW)) {
            titleTv.setAlpha((float) 0.5);
        } else
            titleTv.setAlpha((float) 1);
    }

    public void setTitleText(String title) {
        setText(titleTv, title);
    }

}
