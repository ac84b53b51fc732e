/*
 * A row for adding a new address: it binds nothing from ShippingData and only passes a tap on its
 * text view to the listener's onAddAddressClick. underlineText is applied once at construction,
 * and only when the after-cart luxe check passes, not on each bind.
 */
package com.vallelia.ajio.cart.shipping.viewholder.shippingviewholder

import android.view.View

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.clicklistener.OnShippingClickListener
import com.vallelia.ajio.cart.shipping.viewholder.BaseShippingViewHolder
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.utility.LuxeUtil

class ShippingAddAddressViewHolder(itemView: View,
                                   private var onShippingClickListener: OnShippingClickListener?) :
    BaseShippingViewHolder(itemView), View.OnClickListener {
    private val addAddressTv: AjioTextView = itemView.findViewById(R.id.tv_add_new_address)

    init {
        addAddressTv.setOnClickListener(this)
        if (LuxeUtil.isAfterCartLuxEnabled())
            addAddressTv.underlineText()
    }

    override fun onClick(view: View) {
        // The listener is nullable, so a tap with no listener set does nothing.
        when (view.id) {
            R.id.tv_add_new_address -> onShippingClickListener?.onAddAddressClick()
        }
    }

    override fun setData(shippingData: ShippingData?) {
    }
}
