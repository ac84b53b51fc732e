/*
 * Fills one product row on the order confirmation screen from a Product and its CartEntry,
 * choosing an image, brand, name, size, delivery text, a free tag and a product tag. The
 * constructor looks up every view once. setData then fills or hides each view in turn, and returns
 * without touching any view when product is null.
 */
package com.vallelia.ajio.payment.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.ProductS1S2Util
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.glide.AjioImageLoader

/**
 * Extends no holder class; it only keeps the views found in rowView, and setData fills them.
 */
class OrderConfirmRevampViewHolder(rowView: View) {

    private val productImage: ImageView = rowView.findViewById(R.id.row_order_confirm_imv_product)
    private val exclusiveLabel: TextView = rowView.findViewById(R.id.row_order_confirm_lbl_exclusive)
    private val nameText: TextView = rowView.findViewById(R.id.row_order_confirm_tv_name)
    private val sizeText: TextView = rowView.findViewById(R.id.row_order_confirm_tv_size)
    private val deliveryText: TextView = rowView.findViewById(R.id.row_order_confirm_tv_delivery)
    private val brandText: TextView = rowView.findViewById(R.id.row_order_confirm_tv_brand)
    /**
     * The free tag views are read as nullable, and every use goes through a safe call, so a layout
     * without these ids still binds.
     */
    private val freeTagLayout: ConstraintLayout? = rowView.findViewById(R.id.free_tag)
    private val freeTagText: TextView? = rowView.findViewById(R.id.freeTagText)

    fun setData(product: Product?, cartEntry: CartEntry) {
        if (null == product) {
            return
        }

        // Stays empty for a product without images, so the placeholder is shown.
        var image: String? = ""

        if (!product.images.isNullOrEmpty()) {
            // The value returned by any is discarded; the search only sets image, and it stops at
            // the first image whose format matches ignoring case.
            product.images?.any {
                if ("mobileProductListingImage".equals(it.format, true)) {
                    image = it.url
                    true
                } else
                    false
            }
            // No matching image, or one without a url, falls back to the first image
            if (TextUtils.isEmpty(image)) image = product.images?.first()?.url
        }

        // Example: with images [{format "zoom", url "a"}, {format "MobileProductListingImage", url
        // "b"}] image is "b"; with no matching format it is "a".
        if (!TextUtils.isEmpty(image)) {
            AjioImageLoader.getInstance().loadSrcImage(image, productImage)
        } else {
            productImage.setImageResource(R.drawable.item_dummy_noimg)
        }

        var brandName: String? = null
        // The variant's brand wins when it is non-empty; with an empty variant brand or no variant
        // data, product.brandName is used, e.g. variant "" and product "X" gives "X".
        product.fnlColorVariantData?.let {
            brandName =
                if (!TextUtils.isEmpty(it.brandName)) {
                    it.brandName
                } else {
                    product.brandName
                }
        } ?: run {
            brandName = product.brandName
        }

        val name = product.name
        // The text is cleared explicitly, so a row with no brand shows nothing.
        if (!TextUtils.isEmpty(brandName)) {
            brandText.text = brandName
        } else {
            brandText.text = ""
        }

        // isGiftProduct must be exactly true, so null counts as not a gift.
        if (Utility.isGWPFeatureEnabledNonStore() && cartEntry.isGiftProduct == true) {
            freeTagText?.text = ConfigUtils.GWPFreeTextOnProduct
            if (LuxeUtil.isLuxeEnabled()) {
                // Only in Luxe mode is the background of the tag text's ConstraintLayout parent
                // changed; otherwise it is left as the layout set it.
                freeTagText?.parent?.let { parent ->
                    if (parent is ConstraintLayout)
                        parent.background = ContextCompat.getDrawable(parent.context, R.color.luxe_color_121212)
                }
            }
            freeTagLayout?.visible()
        } else {
            freeTagLayout?.gone()
        }

        val s1S2Data = ProductS1S2Util.getProductS1S1Data(cartEntry)
        // When a size is shown, getCartEntrySize "M" gives "Size M"; a blank size leaves the view
        // visible but empty.
        if (s1S2Data.hideSizeUI) sizeText.visibility = View.GONE
        else {
            sizeText.visibility = View.VISIBLE
            UiUtils.getCartEntrySize(cartEntry).let {
                sizeText.text = if (!it.isNullOrBlank()) "Size ${it}" else ""
            }
        }

        if (!TextUtils.isEmpty(name)) {
            val extraInfo = s1S2Data.extraTitleInfo
            // Example: name "Shirt" with extraTitleInfo "Blue" shows "Shirt | Blue"; null or empty
            // extra info shows the name alone.
            if (!extraInfo.isNullOrEmpty()) nameText.text = "$name | $extraInfo"
            else nameText.text = name.toString()
        } else {
            nameText.text = ""
        }

        val productTag = UiUtils.getProductTag(product.fnlColorVariantData)
        // A null tag hides the label; an empty tag still shows it.
        productTag?.let {
            exclusiveLabel.text = it
            exclusiveLabel.visible()
        } ?: run {
            exclusiveLabel.gone()
        }

        // A null or an empty eddDate both clear and hide the delivery text.
        cartEntry.eddDate?.let {
            if (it.isNotEmpty()) {
                deliveryText.text = it
                deliveryText.visible()
            } else {
                deliveryText.text = ""
                deliveryText.gone()
            }
        } ?: run {
            deliveryText.text = ""
            deliveryText.gone()
        }

    }
}
