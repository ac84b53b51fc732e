/*
 * Shows a cart delivery address in a RecyclerView row and sends taps on its change control to the
 * cart listener. The constructor calls initLayout, which looks up the views and registers this
 * holder as the click listener, so the views are ready before setData runs. setData formats one
 * HTML line from the first name, district and postal code. When TalkBack is on, the text view also
 * gets a spoken version, with the postal code passed through the accessibility formatter. In Luxe
 * mode the change label is underlined.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils

class CartDeliveryAddressViewHolder(
    view: View,
    context: Context,
    private val cartClickListener: OnCartClickListener
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    lateinit var idAddressDetails: TextView
    lateinit var idAddressChange: TextView
    private var parentLayout: ConstraintLayout? = null

    init {
        initLayout(view)
    }

    fun initLayout(itemView: View) {
        parentLayout = itemView.findViewById(R.id.parent_layout)
        idAddressDetails = itemView.findViewById(R.id.id_address_details)
        idAddressChange = itemView.findViewById(R.id.id_address_change)
        idAddressChange.setOnClickListener(this)
    }

    /**
     * Only the change-address view is registered with this holder, so clicks from any other id do
     * nothing.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.id_address_change) {
            cartClickListener.cartChangeAddress()
        }
    }

    fun setData(deliveryAddress: CartDeliveryAddress?) {
        // District and postal code are wrapped in bold tags before the HTML is parsed, so only
        // that part of the line is emphasised.
        val spannedString = UiUtils.fromHtml(
            UiUtils.getString(
                R.string.cart_delivery_header_text,
                UiUtils.getFirstCharCamelCase(deliveryAddress?.firstName),
                "<b>${UiUtils.getFirstCharCamelCase(deliveryAddress?.district)} ${deliveryAddress?.postalCode}</b>"
            )
        )

        // The parent layout gets the same parsed text as its description, so the whole row reads
        // out the address.
        parentLayout?.contentDescription = spannedString
        idAddressDetails.text = spannedString

        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            val ttsString = UiUtils.fromHtml(
                UiUtils.getString(
                    R.string.cart_delivery_header_text,
                    UiUtils.getFirstCharCamelCase(deliveryAddress?.firstName),
                    "<b>${UiUtils.getFirstCharCamelCase(deliveryAddress?.district)} ${AppUtils.mobileNumberAccessibilityCallOut(deliveryAddress?.postalCode)}</b>"
                )
            )
            // This replaces only the text view's description; the parent layout keeps the version
            // built from the raw postal code.
            idAddressDetails.contentDescription = ttsString
        }

        if (LuxeUtil.isLuxeEnabled()) {
            idAddressChange.paintFlags
            // OR-ing adds the underline and keeps any flags already set; nothing here clears it,
            // so it stays on a reused holder.
            idAddressChange.paintFlags = idAddressChange.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }
}
