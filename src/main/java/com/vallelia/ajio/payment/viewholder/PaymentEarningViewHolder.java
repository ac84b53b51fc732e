/*
 * Binds the cashback earning row. The constructor finds the row container and info text. It wires
 * the more-info label to a MultiActionClickListener2 built from this holder, the shared listener
 * and 5. setData hides or fills the row from an amount, and setInfoText overwrites the message
 * through the base helper.
 */
package com.vallelia.ajio.payment.viewholder;

import android.view.View;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.payment.listener.ClickListener;
import com.vallelia.ajio.payment.utils.PeUiUtils;

import unnamed.MultiActionClickListener2;

public class PaymentEarningViewHolder extends BasePaymentViewHolder {

    public final View earningView;
    public final TextView infoText;
    public final ClickListener clickListener;

    //region constructors
    public PaymentEarningViewHolder(View itemView, ClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        earningView = itemView.findViewById(R.id.row_payment_earning);
        infoText = itemView.findViewById(R.id.row_payment_earning_tv_info);
        TextView moreInfoLabel = itemView.findViewById(R.id.row_payment_earning_lbl_moreinfo);
        moreInfoLabel.setOnClickListener(new MultiActionClickListener2(this, clickListener, 5));
    }
    //endregion

    public void setData(float totalCashBackAmount) {
        // This is an exact float comparison, so only zero hides the row; a small value such as
        // 0.01 still shows it.
        if (totalCashBackAmount == 0) {
            earningView.setVisibility(View.GONE);
        } else {
            earningView.setVisibility(View.VISIBLE);
            // The amount is formatted by PeUiUtils and placed after the rupee sign in a fixed
            // sentence.
            String tempText = String.format("You earn ₹%s on Shopora wallet", PeUiUtils.getRsFormattedString(totalCashBackAmount));
            infoText.setText(tempText);
        }
    }

    public void setInfoText(String mText) {
        setText(infoText, mText);
    }
}
