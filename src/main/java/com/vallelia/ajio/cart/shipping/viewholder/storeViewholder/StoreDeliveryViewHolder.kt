/*
 * Holder for the store delivery row; setData ignores its argument, so the row shows only what its
 * layout already holds.
 */
package com.vallelia.ajio.cart.shipping.viewholder.storeViewholder

import android.view.View

import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.viewholder.BaseShippingViewHolder

class StoreDeliveryViewHolder internal constructor(itemView: View) : BaseShippingViewHolder(itemView) {
    override fun setData(shippingData: ShippingData?) {
        // nothing to bind
    }
}
