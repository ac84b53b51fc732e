/*
 * Title row with one text view: setTitleText sets its text through the base class helper, and
 * refreshView dims it to half opacity when the wallet view is disabled, restoring full opacity
 * otherwise.
 */
package payment.ril.com.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import payment.ril.com.PaymentUtil;
import payment.ril.com.paymentsdk.R;

public class PesdkTitleViewHolder extends BasePaymentViewHolder {

    public final TextView titleTv;

    public PesdkTitleViewHolder(View itemView) {
        super(itemView);
        titleTv = (TextView) itemView.findViewById(R.id.row_offer_title_tv_title);
    }

    @Override
    public void refreshView() {
        if (PaymentUtil.isNeedtoDisable(PaymentViewTypes.WALLET_VIEW)) {
            titleTv.setAlpha(.5f);
        } else {
            titleTv.setAlpha(1f);
        }
    }

    public void setTitleText(String title) {
        setText(titleTv, title);
    }
}
