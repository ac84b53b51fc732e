/*
 * Sets the delivery section's subtitle from the same CartDeliveryAddress counts the address header
 * uses, choosing one message by a fixed precedence. With revamp or after-cart luxe on, it returns
 * before touching the subtitle, so the layout's own text stays.
 */
package com.vallelia.ajio.cart.shipping.viewholder.shippingviewholder

import android.view.View

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.viewholder.BaseShippingViewHolder
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils

class ShippingDeliveryViewHolder(itemView: View) :
    BaseShippingViewHolder(itemView) {

    private val subTitle: AjioTextView = itemView.findViewById(R.id.tv_delivery_address_info)

    override fun setData(shippingData: ShippingData?) {
        val data = shippingData?.data ?: return
        if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) {
            return
        }
        val address = data as CartDeliveryAddress
        // With no serviceable item the first matching case wins: all not-serviceable, all out of
        // stock, then any of either. If both counts are 0 no case matches and the subtitle keeps
        // its old text. Example: totalCount 2, nsCount 0 and oosCount 1 give the not-deliverable
        // text, not the out-of-stock one.
        if (address.serviceableCount == 0) {
            when {
                address.nsCount == address.totalCount -> subTitle.text =
                        "Currently, we do not deliver to this location."
                address.oosCount == address.totalCount -> subTitle.text =
                        "Some products are out of stock\nplease remove to proceed."
                address.nsCount > 0 || address.oosCount > 0 -> subTitle.text =
                        "Certain products are not deliverable to this location."
            }
        } else {
            // With a serviceable item, not-serviceable entries outrank out-of-stock ones, and a
            // case with neither gets the estimated-delivery string resource.
            when {
                address.nsCount > 0 -> subTitle.text =
                        "Certain products are not deliverable to this location."
                address.oosCount > 0 -> subTitle.text =
                        "Some products are out of stock\nplease remove to proceed."
                else -> subTitle.text = UiUtils.getString(R.string.estimated_delivery_dates_for_orders)
            }
        }
    }
}
