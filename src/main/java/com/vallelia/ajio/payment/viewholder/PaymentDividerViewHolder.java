/*
 * A divider row holder that adds nothing beyond binding its item view.
 */
package com.vallelia.ajio.payment.viewholder;

import android.view.View;

public class PaymentDividerViewHolder extends BasePaymentViewHolder {

    //region constructors
    public PaymentDividerViewHolder(View itemView) {
        super(itemView);
    }
    //endregion
}
