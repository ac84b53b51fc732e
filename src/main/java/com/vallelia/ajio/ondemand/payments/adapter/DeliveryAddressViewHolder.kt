/*
 * Binds an order header row that shows the order code and a multi-line delivery address, plus a
 * store-pickup badge for the store-pickup mode only. setAddress first joins the nullable address
 * parts into plain text. It then splits that text at the name's length into two typeface spans,
 * one for the name line and one for the rest. When the order has no address, the text is cleared
 * and the badge is hidden.
 */
package com.vallelia.ajio.ondemand.payments.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.services.data.Order.CartOrder

class DeliveryAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val orderIdLayout: LinearLayout = itemView.findViewById(R.id.order_id_layout)
    private val orderIdTv: AjioTextView = itemView.findViewById(R.id.order_id_tv)
    private val deliveryAddressTv: AjioTextView = itemView.findViewById(R.id.delivery_address)
    private val storePickUpIv: AjioAspectRatioImageView = itemView.findViewById(R.id.imv_pickfromstore)

    private fun setAddress(cartOrder: CartOrder) {

        val cartDeliveryAddress = cartOrder.deliveryAddress
        // This early return also hides the badge, even for a store-pickup order.
        if (cartDeliveryAddress == null) {
            deliveryAddressTv.text = ""
            storePickUpIv.visibility = View.GONE
            return
        }
        // Name line: first name, optionally followed by last name
        var name: String
        if (cartDeliveryAddress.firstName != null) {
            name = cartDeliveryAddress.firstName
        } else {
            name = ""
        }

        // With first name null and last name B, the name becomes " B" with a leading space. If
        // both are null the name is empty and the text starts with a newline.
        if (cartDeliveryAddress.lastName != null) {
            name = name + " " + cartDeliveryAddress.lastName
        }

        var address: String
        if (cartDeliveryAddress.line1 != null) {
            address = cartDeliveryAddress.line1
        } else {
            address = ""
        }

        // Line2 and landmark are joined with a comma and no space, so a null line1 makes the
        // address start with a comma.
        if (cartDeliveryAddress.line2 != null) {
            address = address + "," + cartDeliveryAddress.line2
        }

        if (cartDeliveryAddress.landmark != null) {
            address = address + "," + cartDeliveryAddress.landmark
        }

        // Town, district, state and country each start a new line only when present.
        if (cartDeliveryAddress.town != null) {
            address = address + "\n" + cartDeliveryAddress.town
        }

        if (cartDeliveryAddress.district != null) {
            address = address + "\n" + cartDeliveryAddress.district
        }

        if (cartDeliveryAddress.state != null) {
            address = address + "\n" + cartDeliveryAddress.state
        }

        if (cartDeliveryAddress.country != null && cartDeliveryAddress.country.name != null) {
            address = address + "\n" + cartDeliveryAddress.country.name
        }

        // The postal code is added on its own last line when present. For example, name "A B",
        // line1 X, town T and postal code P give "A B\nX\nT\nP".
        val addressText = name + "\n" +
            if (cartDeliveryAddress.postalCode != null) address + "\n" + cartDeliveryAddress.postalCode else address
        // This is the split point for the spans, so the newline after the name falls in the
        // regular span.
        val nameLength = name.length
        val boldTypeFont = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 8)
        val regularTypeFont = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 5)

        val spannableStringBuilder = SpannableStringBuilder(addressText)

        // Together the two spans cover the whole string. An empty name makes the first span
        // zero-length.
        spannableStringBuilder.setSpan(AjioCustomTypefaceSpan("", boldTypeFont), 0, nameLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(AjioCustomTypefaceSpan("", regularTypeFont), nameLength, addressText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        deliveryAddressTv.text = spannableStringBuilder
        if ("store-pickup" == cartOrder.deliveryModeValue) {
            storePickUpIv.visibility = View.VISIBLE
        } else {
            storePickUpIv.visibility = View.GONE
        }
    }

    fun bindDeliveryAddressView(cartOrder: CartOrder) {
        // The code is set before setAddress, so it still shows when the address is null.
        orderIdTv.text = cartOrder.code
        setAddress(cartOrder)
    }

}
