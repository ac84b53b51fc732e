/*
 * An empty spacer row that only passes its view to the base class.
 */
package payment.ril.com.ui.viewholder;

import android.view.View;

public class PaymentSpaceViewHolder extends BasePaymentViewHolder {

    public PaymentSpaceViewHolder(View itemView) {
        super(itemView);
    }

}
