/*
 * Binds the title row of the shipping list; setData ignores its data, so the row shows only its
 * layout's contents.
 */
package com.vallelia.ajio.cart.shipping.viewholder.shippingviewholder

import android.view.View
import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.viewholder.BaseShippingViewHolder

class ShippingTitleHolder(itemView: View) : BaseShippingViewHolder(itemView) {
    override fun setData(shippingData: ShippingData?) {
    }
}
