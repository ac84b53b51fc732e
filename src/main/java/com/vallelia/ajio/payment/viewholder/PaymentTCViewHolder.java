/*
 * Holder for the TC row. It binds only the item view through the base class.
 */
package com.vallelia.ajio.payment.viewholder;

import android.view.View;

import com.vallelia.ajio.payment.listener.ClickListener;

public class PaymentTCViewHolder extends BasePaymentViewHolder {

    //region constructors
    public PaymentTCViewHolder(View itemView, ClickListener clickListener) {
        super(itemView);
    }
    //endregion
}
