/*
 * Binds a title row in the store shipping list; setData ignores its data, so the row shows only
 * its layout's static content.
 */
package com.vallelia.ajio.cart.shipping.viewholder.storeViewholder

import android.view.View

import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.viewholder.BaseShippingViewHolder

class StoreTitleViewHolder(itemView: View) : BaseShippingViewHolder(itemView) {

    override fun setData(shippingData: ShippingData?) {
        //Do Nothing
    }

}
