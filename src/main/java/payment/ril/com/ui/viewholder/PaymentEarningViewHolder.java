/*
 * Shows a wallet-earning row whose text is built from an amount, and hides the row when the amount
 * is zero. A more-info label asks the listener for the wallet info dialog, and setInfoText
 * replaces the text directly through the base class's setText.
 */
package payment.ril.com.ui.viewholder;

import android.view.View;

import payment.ril.com.listener.ClickListener;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.PeUiUtils;
import payment.ril.com.widget.PETextView;

public class PaymentEarningViewHolder extends BasePaymentViewHolder {


    public final ClickListener listener;
    public final PETextView moreInfoLbl;
    public final PETextView infoTv;
    public final View row;

    public PaymentEarningViewHolder(View itemView, final ClickListener listener) {
        super(itemView);
        this.listener = listener;
        row = itemView.findViewById(R.id.row_payment_earning);
        infoTv = (PETextView) itemView.findViewById(R.id.row_payment_earning_tv_info);
        moreInfoLbl = (PETextView) itemView.findViewById(R.id.row_payment_earning_lbl_moreinfo);
        moreInfoLbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case the label does nothing.
                if (listener != null) {
                    listener.showWalletInfoDialog();
                }
            }
        });
    }

    public void setData(float amount) {
        // Only an exact zero hides the row; any other value, including a negative one, is
        // formatted with PeUiUtils and placed after the rupee sign.
        if (amount == 0) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            String text = PeUiUtils.getRsFormattedString(amount);
            String info = String.format("You earn ₹%s on AJIO wallet", text);
            infoTv.setText(info);
        }
    }

    public void setInfoText(String info) {
        setText(infoTv, info);
    }
}
