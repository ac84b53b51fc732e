/*
 * Binds one cart entry into a shipping row, using one of two layouts. When the revamp flag or the
 * after-cart luxe flag is on, setRevampData fills separate brand, name, size and date views and
 * switches them on or off. Otherwise setData itself builds a single "brand-name" label and swaps
 * the success and closet layouts. Either path shows ns or oos status text for entries that are not
 * serviceable. The views are looked up once when the holder is created, and clicks on
 * moveToClosetLbl are passed to the listener given to the constructor.
 */
package com.vallelia.ajio.cart.shipping.viewholder.shippingviewholder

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
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import java.util.Locale

class ShippingProductViewHolder(itemView: View, shippingClickListener: OnShippingClickListener?) : BaseShippingViewHolder(itemView), View.OnClickListener {

    @JvmField var productImv: ImageView = itemView.findViewById(R.id.row_shipping_imv)
    /**
     * Nullable views are only touched through safe calls, so a row layout without these ids still
     * binds.
     */
    @JvmField var exclusiveLbl: TextView? = itemView.findViewById(R.id.row_shipping_tv_exclusive)
    @JvmField var dateTv: TextView = itemView.findViewById(R.id.row_shipping_tv_estimated_date)
    @JvmField var nameTv: TextView = itemView.findViewById(R.id.row_shipping_tv_name)
    @JvmField var nonDeliveryStatus: AjioTextView = itemView.findViewById(R.id.row_shipping_tv_status)
    @JvmField var moveToClosetLbl: AjioTextView = itemView.findViewById(R.id.row_shipping_lbl_moveto_closet)

    @JvmField var brandTv: TextView? = itemView.findViewById(R.id.row_shipping_tv_brand)
    @JvmField var sizeTv: TextView? = itemView.findViewById(R.id.row_shipping_tv_size)

    @JvmField var closetLayout: View? = itemView.findViewById(R.id.row_shipping_layout_closet)
    @JvmField var successLayout: View? = itemView.findViewById(R.id.row_shipping_layout_success)

    /**
     * Set from the constructor argument in init; when it is null, taps on the closet label do
     * nothing.
     */
    @JvmField var onShippingClickListener: OnShippingClickListener? = null

    init{
        onShippingClickListener = shippingClickListener
        // This label is the only view given this holder as its click listener, so onClick sees
        // only its id.
        moveToClosetLbl.setOnClickListener(this)
    }

    override fun setData(shippingData: ShippingData?) {
        // With no data the method returns without binding, so a recycled row keeps whatever it
        // showed before.
        if(shippingData?.data == null){
            return
        }
        val isRevampEnabled = RevampUtils.isRevampEnabled()
        // The luxe flag alone is enough to take the revamp path; the underline is added only when
        // luxe is on.
        if (isRevampEnabled || LuxeUtil.isAfterCartLuxEnabled()) {
            //underline text
            if (LuxeUtil.isAfterCartLuxEnabled()) {
                moveToClosetLbl.underlineText()
            }
            setRevampData(shippingData)
        } else {
            // The cast throws if data is not a CartEntry, so callers must store CartEntry objects
            // in ShippingData.data.
            val cartEntry = shippingData.data as CartEntry
            val imageUrl: String = UiUtils.getCartImageUrl(cartEntry)

            // An empty URL shows the no-image drawable, while the revamp path falls back to a
            // transparent placeholder.
            if (!TextUtils.isEmpty(imageUrl)) {
                AjioImageLoader.getInstance().loadOrderImage(imageUrl, productImv)
            } else {
                productImv.setImageResource(R.drawable.item_dummy_noimg)
            }

            val is_exclusive = UiUtils.isCartProductExclusive(cartEntry)
            if (is_exclusive)
                exclusiveLbl?.visibility = View.VISIBLE
            else
                exclusiveLbl?.visibility = View.GONE

            val isServicable = cartEntry.isServicability
            var name: String = ""
            if (!isServicable) {
                successLayout?.visibility = View.GONE
                val status = cartEntry.reasonForNotServiceability
                // The label is cleared first, so a null or unknown reason leaves both the label
                // and the status blank.
                moveToClosetLbl.text = ""

                //change product layout to non servicable
                if (status != null) {
                    // Lowercasing with Locale.ENGLISH makes "NS" or "Oos" match without depending
                    // on the device locale's case rules.
                    when (status.toLowerCase(Locale.ENGLISH)) {
                        "ns" -> {
                            name = "Not deliverable to your location"
                            moveToClosetLbl.text = "Remove from Bag"
                        }
                        "oos" -> {
                            name = "Out of stock"
                            moveToClosetLbl.text = "Remove from Bag"
                        }
                        else -> moveToClosetLbl.text = ""
                    }
                }

                // Here name holds the status text, and it stays empty when the reason is null or
                // not recognized.
                nonDeliveryStatus.text = name
                closetLayout?.visibility = View.VISIBLE

            } else {
                successLayout?.visibility = View.VISIBLE
                closetLayout?.visibility = View.GONE
                name = ""
                // For example, brand "Nike" with name "Tee" gives "Nike-Tee", brand alone gives
                // "Nike-", and name alone gives "Tee".
                if (cartEntry.product != null) {
                    if (!TextUtils.isEmpty(cartEntry.product.brandName))
                        name = cartEntry.product.brandName + "-"

                    if (!TextUtils.isEmpty(cartEntry.product.name)) {
                        name = StringBuilder(name)
                                .append(cartEntry.product.name)
                                .toString()
                    }
                }
                if (!(TextUtils.isEmpty(name)))
                    nameTv.text = name
                else
                    nameTv.text = ""

                // The estimated delivery date is shown exactly as the entry supplies it, with no
                // formatting.
                val date = cartEntry.eddDate
                dateTv.text = date
            }
        }
    }

    /**
     * Uses the same data checks and the same cast as setData, but sets visibility on each view
     * instead of swapping layouts.
     */
    private fun setRevampData(shippingData: ShippingData?) {
        if(shippingData?.data == null){
            return
        }
        val cartEntry = shippingData.data as CartEntry
        val imageUrl: String = UiUtils.getCartImageUrl(cartEntry)
        if (!TextUtils.isEmpty(imageUrl)) {
            AjioImageLoader.getInstance().loadOrderImage(imageUrl, productImv)
        } else {
            productImv.setImageResource(R.drawable.ic_placeholder_transparent)
        }
        val isExclusive = UiUtils.isCartProductExclusive(cartEntry)
        if (isExclusive) {
            exclusiveLbl?.visibility = View.VISIBLE
        } else {
            exclusiveLbl?.visibility = View.GONE
        }
        val isServicable = cartEntry.isServicability
        var name: String = ""
        if (!isServicable) {
            // A non-serviceable entry hides all product details and shows the status and the
            // action label. This path leaves the label's text unchanged.
            brandTv?.visibility = View.GONE
            sizeTv?.visibility = View.GONE
            nameTv.visibility = View.GONE
            dateTv.visibility = View.GONE

            moveToClosetLbl.visibility = View.VISIBLE
            nonDeliveryStatus.visibility = View.VISIBLE
            val status = cartEntry.reasonForNotServiceability
            // The safe call sends a null reason to the else branch, giving empty text; the "ns"
            // message is split over two lines.
            val statusTxt = when (status?.toLowerCase(Locale.ENGLISH)) {
                "ns" -> "Not deliverable to\nyour location"
                "oos" -> "Out of stock"
                else -> ""
            }
            nonDeliveryStatus.text = statusTxt
        } else {
            // Every view hidden in the non-serviceable branch is shown again here, so a recycled
            // row does not keep a hidden state.
            brandTv?.visibility = View.VISIBLE
            sizeTv?.visibility = View.VISIBLE
            nameTv.visibility = View.VISIBLE
            dateTv.visibility = View.VISIBLE

            moveToClosetLbl.visibility = View.GONE
            nonDeliveryStatus.visibility = View.GONE
            val size = getSizeValue(cartEntry)
            var brand = ""
            name = ""
            if (cartEntry.product != null) {
                // Unlike the legacy path, brand and name go into separate views, and blank values
                // are treated the same as empty ones.
                if (!(cartEntry.product.brandName.isNullOrBlank())) {
                    brand = cartEntry.product.brandName as String
                }
                if (!(cartEntry.product.name.isNullOrBlank())) {
                    name = StringBuilder(name)
                            .append(cartEntry.product.name)
                            .toString()
                }
                if (!(cartEntry.product.selectedSize.isNullOrBlank()) && name.isBlank()) {
                    name = StringBuilder(name).append(cartEntry.product.name).toString()
                }
            }
            // A size such as "M" is formatted through the shipping_size string resource; with no
            // size the view is cleared.
            if (!(size.isNullOrBlank())) {
                sizeTv?.text = UiUtils.getString(R.string.shipping_size, size)
            } else {
                sizeTv?.text = ""
            }

            if (!name.isNullOrBlank())
                nameTv.text = name
            else
                nameTv.text = name

            if (!brand.isNullOrBlank())
                brandTv?.text = brand
            else
                brandTv?.text = brand

            val date = cartEntry.eddDate

            dateTv.text = date
        }
    }

    /**
     * Walks baseOptions looking for the option whose variantType equals the size_variant_option
     * string. Inside that option's selected qualifiers, it takes the one named size_variant_name.
     * If several match, the last one wins. It returns the trimmed value, or "" if nothing matches.
     * A matching option must have a selection and a qualifier list, because the !! operators throw
     * otherwise.
     */
    private fun getSizeValue(cartEntry: CartEntry): String?{
        var size: String? = ""
        cartEntry.product.baseOptions?.let { productOptions ->
            for (productOption in productOptions) {
                productOption?.let { option ->
                    if (UiUtils.getString(R.string.size_variant_option) == option.variantType) {
                        val variantOptionQualifiers = option.selected!!.variantOptionQualifiers!!
                        for (qualifier in variantOptionQualifiers) {
                            qualifier?.let {
                                if (UiUtils.getString(R.string.size_variant_name) == qualifier.name) {
                                    size = qualifier.value
                                }
                            }
                        }
                    }
                }
            }
        }
        return size?.trim()
    }

    override fun onClick(view: View) {
        // The when statement is keyed on the view id so more clickable views could share this
        // handler.
        when (view.id) {
            R.id.row_shipping_lbl_moveto_closet -> {
                onShippingClickListener?.onMoveToClosetClick()
            }
        }
    }
}
