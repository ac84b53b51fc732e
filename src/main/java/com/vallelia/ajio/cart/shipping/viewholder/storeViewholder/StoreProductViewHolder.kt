/*
 * Binds one cart item row in the store shipping list: the product image, an exclusive badge, and
 * then either product details with an estimated date or a not-deliverable message with a
 * move-to-closet action. setData returns early when there is no data. Otherwise it hands off to
 * setRevampData for the Revamp and Luxe layouts, or fills the older layout inline. Both paths cast
 * the row data to CartEntry and branch on its serviceability flag. The move-to-closet label is the
 * only view wired to onClick, which reports the tap to the shared listener.
 */
package com.vallelia.ajio.cart.shipping.viewholder.storeViewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.clicklistener.OnShippingClickListener
import com.vallelia.ajio.cart.shipping.viewholder.BaseShippingViewHolder
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

import java.util.Locale

/**
 * The holder is its own click listener. It is registered on the move-to-closet label once, in
 * init, rather than on every bind.
 */
class StoreProductViewHolder(itemView: View, private var onShippingClickListener: OnShippingClickListener?) : BaseShippingViewHolder(itemView), View.OnClickListener {

    private var productImv: ImageView = itemView.findViewById(R.id.row_shipping_imv)

    private var exclusiveLbl: TextView? = itemView.findViewById(R.id.row_shipping_tv_exclusive)
    private var dateTv: TextView = itemView.findViewById(R.id.row_shipping_tv_estimated_date)
    private var nameTv: TextView = itemView.findViewById(R.id.row_shipping_tv_name)
    private var nonDeliveryStatus: AjioTextView = itemView.findViewById(R.id.row_shipping_tv_status)
    private var moveToClosetLbl: AjioTextView = itemView.findViewById(R.id.row_shipping_lbl_moveto_closet)
    private var brandTv: TextView? = itemView.findViewById(R.id.row_shipping_tv_brand)
    private var sizeTv: TextView? = itemView.findViewById(R.id.row_shipping_tv_size)
    /**
     * closetLayout and successLayout are toggled only by the older layout path in setData; the
     * Revamp path shows or hides the individual text views instead.
     */
    private var closetLayout: View? = itemView.findViewById(R.id.row_shipping_layout_closet)
    private var successLayout: View? = itemView.findViewById(R.id.row_shipping_layout_success)

    init {
        moveToClosetLbl.setOnClickListener(this)
    }

    /**
     * Scans the product's base options for the size variant type, then scans that option's
     * selected qualifiers for the one named as size; if several match, the last one wins. Returns
     * an empty string when no size is found, or null when the matching qualifier has no value.
     */
    private fun getSizeValue(cartEntry: CartEntry?): String? {
        /*Get Size Option*/
        var variantValue: String? = ""
        val productOptions = cartEntry?.product?.baseOptions
        if (productOptions != null) {
            for (index in productOptions.indices) {
                val productOption = productOptions[index]
                if (productOption != null && UiUtils.getString(R.string.size_variant_option) == productOption.variantType) {
                    val productOptionItemSelected = productOption.selected!!
                    val productOptionVariantList = productOptionItemSelected.variantOptionQualifiers!!
                    for (productOptionVariant in productOptionVariantList) {
                        if (productOptionVariant != null && UiUtils.getString(R.string.size_variant_name) == productOptionVariant.name) {
                            variantValue = productOptionVariant.value
                        }
                    }
                }
            }
        }
        // Trimming with it <= ' ' strips spaces and control characters from both ends, so " M\n"
        // becomes "M".
        return variantValue?.trim { it <= ' ' }
    }

    private fun setRevampData(shippingData: ShippingData?) {
        if (shippingData?.data == null) {
            return
        }
        // The cast is unchecked, so callers must pass only CartEntry data for this row type.
        val cartEntry: CartEntry = shippingData.data as CartEntry

        val imageUrl = UiUtils.getCartImageUrl(cartEntry)
        if (!TextUtils.isEmpty(imageUrl)) {
            AjioImageLoader.getInstance().loadOrderImage(imageUrl, productImv)
        } else {
            productImv.setImageResource(R.drawable.ic_placeholder_transparent)
        }

        val isCartProductExclusive = UiUtils.isCartProductExclusive(cartEntry)
        if (isCartProductExclusive) {
            exclusiveLbl?.visibility = View.VISIBLE
        } else {
            exclusiveLbl?.visibility = View.GONE
        }

        // Comparing with false means a null flag counts as serviceable and takes the details
        // branch.
        if (cartEntry.isServicability == false) {
            brandTv?.visibility = View.GONE
            sizeTv?.visibility = View.GONE
            nameTv?.visibility = View.GONE
            dateTv?.visibility = View.GONE

            moveToClosetLbl?.visibility = View.VISIBLE
            nonDeliveryStatus?.visibility = View.VISIBLE
            val reasonForNotServiceability = cartEntry.reasonForNotServiceability
            var message = ""
            val textView: TextView = nonDeliveryStatus
            if (reasonForNotServiceability != null) {
                // The reason code is lower-cased with a fixed locale, so "NS" and "ns" both match
                // whatever the device language. Any other code, or a null reason, leaves the
                // status text empty.
                when (reasonForNotServiceability.toLowerCase(Locale.ENGLISH)) {
                    "ns" -> message = "Not deliverable to\nyour location"
                    "oos" -> message = "Out of stock"
                }
            }
            textView.text = message
        } else {
            brandTv?.visibility = View.VISIBLE
            sizeTv?.visibility = View.VISIBLE
            nameTv?.visibility = View.VISIBLE
            dateTv?.visibility = View.VISIBLE

            moveToClosetLbl?.visibility = View.GONE
            nonDeliveryStatus?.visibility = View.GONE

            var brandName = ""
            var productName = ""
            // Brand, name and size are each set to "" when missing rather than left alone, so a
            // reused row does not keep the previous item's text.
            val variantValue = getSizeValue(cartEntry)

            if (cartEntry.product != null) {
                brandName = if (cartEntry.product.brandName != null && !cartEntry.product.brandName.isBlank()) cartEntry.product.brandName else ""
                productName = if (cartEntry.product.name != null && !cartEntry.product.name.isBlank()) "" + cartEntry.product.name else ""
            }
            // The size line is set when a size was found, and cleared otherwise.
            if (!variantValue.isNullOrBlank()) {
                sizeTv?.text = UiUtils.getString(R.string.shipping_size, variantValue)
            } else {
                sizeTv?.text = ""
            }

            if (!productName.isBlank()) {
                nameTv.text = productName
            } else {
                nameTv.text = ""
            }

            if (!brandName.isBlank()) {
                brandTv?.text = brandName
            } else {
                brandTv?.text = ""
            }

            // eddDate is shown as given, with no formatting.
            dateTv.text = cartEntry.eddDate
        }
    }

    /**
     * Dispatches by view id. Only the move-to-closet label is registered, so only that id triggers
     * an action.
     */
    override fun onClick(view: View) {

        when (view.id) {
            R.id.row_shipping_lbl_moveto_closet -> {
                onShippingClickListener?.onMoveToClosetClick()
            }
        }
    }

    override fun setData(shippingData: ShippingData?) {

        // With no data the method returns before touching any view, so a reused row keeps whatever
        // it showed last.
        if (shippingData?.data == null) {
            return
        }

        when {
            RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled() -> {
                // In Luxe mode the move-to-closet label is also underlined before the shared
                // Revamp binding runs.
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    moveToClosetLbl.underlineText()
                }
                setRevampData(shippingData)
            }
            else -> {
                val cartEntry: CartEntry = shippingData?.data as CartEntry

                val imageUrl = UiUtils.getCartImageUrl(cartEntry)
                if (!TextUtils.isEmpty(imageUrl)) {
                    AjioImageLoader.getInstance().loadOrderImage(imageUrl, productImv)
                } else {
                    // The older layout uses a different placeholder image from the Revamp path.
                    productImv.setImageResource(R.drawable.item_dummy_noimg)
                }


                if (UiUtils.isCartProductExclusive(cartEntry)) {
                    exclusiveLbl?.visibility = View.VISIBLE
                } else {
                    exclusiveLbl?.visibility = View.GONE
                }

                // As in setRevampData, a null flag counts as serviceable.
                if (cartEntry.isServicability == false) {
                    successLayout?.gone()
                    val reasonForNotServiceability = cartEntry.reasonForNotServiceability
                    var message = ""
                    // The label is cleared first so that a null reason leaves it empty. Only the
                    // "ns" and "oos" codes set it to "Remove from Bag", and that tap still reports
                    // through onMoveToClosetClick.
                    moveToClosetLbl.text = ""
                    val textView = nonDeliveryStatus
                    if (reasonForNotServiceability != null) {
                        when (reasonForNotServiceability.toLowerCase(Locale.ENGLISH)) {
                            "ns" -> {
                                message = "Not deliverable to store location"
                                moveToClosetLbl.text = "Remove from Bag"
                            }
                            "oos" -> {
                                message = "Out of stock"
                                moveToClosetLbl.text = "Remove from Bag"
                            }
                            else -> moveToClosetLbl.text = ""
                        }
                    }
                    textView.text = message
                    closetLayout?.visible()
                } else {
                    successLayout?.visibility = View.VISIBLE
                    closetLayout?.visibility = View.GONE
                    // Builds "brand - name": brand "X" and name "Y" give "X - Y", a brand with no
                    // name gives "X - ", and a name with no brand gives just "Y".
                    var messageToDisplay = ""
                    if (cartEntry.product != null) {
                        if (!TextUtils.isEmpty(cartEntry.product.brandName)) {
                            messageToDisplay = cartEntry.product.brandName + " - "
                        }
                        if (!TextUtils.isEmpty(cartEntry.product.name)) {
                            messageToDisplay += cartEntry.product.name
                        }
                    }
                    nameTv.text = messageToDisplay
                    dateTv.text = cartEntry.eddDate
                }
            }
        }
    }

}
