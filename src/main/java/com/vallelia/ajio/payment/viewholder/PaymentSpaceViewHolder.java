/*
 * A spacer row holder that adds nothing beyond binding its item view.
 */
package com.vallelia.ajio.payment.viewholder;

import android.view.View;

public class PaymentSpaceViewHolder extends BasePaymentViewHolder {

    //region constructors
    public PaymentSpaceViewHolder(View itemView) {
        super(itemView);
    }
    //endregion
}
