/*
 * A row with nothing to bind: setData does nothing, so the row shows only its layout.
 */
package com.vallelia.ajio.cart.shipping.viewholder

import android.view.View

import com.vallelia.ajio.cart.shipping.ShippingData

class DividerViewHolder(itemView: View) :
    BaseShippingViewHolder(itemView) {

    override fun setData(shippingData: ShippingData?) {
    }
}
