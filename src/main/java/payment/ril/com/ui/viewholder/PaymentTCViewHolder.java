/*
 * Holds the terms-and-conditions row; the constructor only passes the view to the base class.
 */
package payment.ril.com.ui.viewholder;

import android.view.View;

import payment.ril.com.listener.ClickListener;

public class PaymentTCViewHolder extends BasePaymentViewHolder {

    public PaymentTCViewHolder(View itemView, ClickListener clickListener) {
        super(itemView);
    }

}
