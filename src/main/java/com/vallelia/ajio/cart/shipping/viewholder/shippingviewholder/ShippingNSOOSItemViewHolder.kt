/*
 * Binds one CartEntry into a row: its image or a placeholder, an exclusive label, and a status
 * text taken from the entry's non-serviceability reason. Each bind reads only the entry and checks
 * no revamp or luxe flag.
 */
package com.vallelia.ajio.cart.shipping.viewholder.shippingviewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.viewholder.BaseShippingViewHolder
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

import java.util.Locale

class ShippingNSOOSItemViewHolder(itemView: View) :
    BaseShippingViewHolder(itemView) {

    private val nonDeliveryStatus: AjioTextView = itemView.findViewById(R.id.row_shipping_tv_status)
    private val exclusiveLbl: TextView? = itemView.findViewById(R.id.row_shipping_tv_exclusive)
    private val productImv: ImageView = itemView.findViewById(R.id.row_shipping_imv)

    override fun setData(shippingData: ShippingData?) {
        val data = shippingData?.data ?: return
        val entry = data as CartEntry
        val imageUrl = UiUtils.getCartImageUrl(entry)
        // A null or empty image URL falls back to the bundled no-image drawable instead of calling
        // the loader.
        if (!TextUtils.isEmpty(imageUrl)) {
            AjioImageLoader.getInstance().run{
                loadOrderImage(imageUrl, productImv)
            }
        } else {
            productImv.setImageResource(R.drawable.item_dummy_noimg)
        }
        if (UiUtils.isCartProductExclusive(entry)) {
            exclusiveLbl?.visibility = View.VISIBLE
        } else {
            exclusiveLbl?.visibility = View.GONE
        }
        // The status text is set only for non-serviceable entries, so a serviceable one keeps
        // whatever text the row already had.
        if (!entry.isServicability) {
            var nonDeliveryMsg = ""
            // The reason is lower-cased with Locale.ENGLISH so that "NS" and "ns" match alike on
            // any device locale; a null or unknown reason leaves the message empty.
            when (entry.reasonForNotServiceability?.toLowerCase(Locale.ENGLISH)) {
                "ns" -> nonDeliveryMsg = "Not deliverable to your location"
                "oos" -> nonDeliveryMsg = "Out of stock"
            }
            nonDeliveryStatus.text = nonDeliveryMsg
        }
    }
}
