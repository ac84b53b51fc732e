/*
 * Holds a plain divider row; it only passes its view to the base holder.
 */
package payment.ril.com.ui.viewholder;

import android.view.View;

public class PaymentDividerViewHolder extends BasePaymentViewHolder {


    public PaymentDividerViewHolder(View itemView) {
        super(itemView);
    }
}
