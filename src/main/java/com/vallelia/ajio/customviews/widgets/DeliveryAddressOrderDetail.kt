package com.vallelia.ajio.customviews.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress

/**
 * The delivery address block of an order's detail: a heading (the order's delivery mode, which the
 * caller copies onto the address, else "Delivery Address") and the address itself, one part a
 * line: name, street lines, landmark, town, state and PIN code, and the mobile number.
 */
class DeliveryAddressOrderDetail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val heading = TextView(context)
    private val addressText = TextView(context)

    init {
        orientation = VERTICAL
        addView(heading)
        addView(addressText)
    }

    /** Shows the address; a null address hides the block. */
    fun setData(address: CartDeliveryAddress?) {
        if (address == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        heading.text = address.deliveryModeValue?.takeIf { it.isNotBlank() } ?: "Delivery Address"
        val lines = ArrayList<String>()
        listOfNotNull(address.firstName, address.lastName).joinToString(" ").trim().takeIf { it.isNotEmpty() }?.let { lines.add(it) }
        listOfNotNull(address.line1, address.line2).filter { it.isNotBlank() }.joinToString(", ").takeIf { it.isNotEmpty() }?.let { lines.add(it) }
        address.landmark?.takeIf { it.isNotBlank() }?.let { lines.add(it) }
        val place = listOfNotNull(address.town, address.state).filter { it.isNotBlank() }.joinToString(", ")
        val pin = address.postalCode?.takeIf { it.isNotBlank() }
        when {
            place.isNotEmpty() && pin != null -> lines.add("$place - $pin")
            place.isNotEmpty() -> lines.add(place)
            pin != null -> lines.add(pin)
        }
        address.phone?.takeIf { it.isNotBlank() }?.let { lines.add("Mobile: $it") }
        addressText.text = lines.joinToString("\n")
    }
}
