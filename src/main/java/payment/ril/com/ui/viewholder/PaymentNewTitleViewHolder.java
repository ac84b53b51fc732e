/*
 * Binds a plain title row: setTitleText writes the title through the base class's setText helper,
 * and row keeps a reference to the row's root view.
 */
package payment.ril.com.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import payment.ril.com.PaymentUtil;
import payment.ril.com.paymentsdk.R;

public class PaymentNewTitleViewHolder extends BasePaymentViewHolder {

    public final View row;
    public final TextView titleTv;

    public PaymentNewTitleViewHolder(View itemView) {

        super(itemView);

        row = itemView.findViewById(R.id.row_payment_title_row);
        titleTv = itemView.findViewById(R.id.row_payment_title_tv_title);

    }

    @Override
    public void refreshView() {
        PaymentUtil.isNeedtoDisable(PaymentViewTypes.WALLET_VIEW);
    }

    /**
     * This delegates to the inherited setText helper, so null handling follows that helper.
     */
    public void setTitleText(String title) {
        setText(titleTv, title);
    }
}
