/*
 * Fills one row of the order-confirmation list with a cart entry's product. The constructor looks
 * up the image, exclusive label, name, brand, size and delivery views once. setData then picks an
 * image URL, sets the name and brand, and hands the size text to setSizeValue. Last, it shows or
 * hides the exclusive label and the delivery date. If product is null, setData changes nothing, so
 * the views keep what they showed before.
 */
package com.vallelia.ajio.ondemand.payments.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

class OrderConfirmRevampViewHolder(rowView: View) {
    val productImv: ImageView
    val exclusiveLbl: TextView
    val nameTv: TextView
    val tvBrand: TextView
    val sizeTv: TextView
    val estimateDeliveryTv: TextView
    /**
     * Finds the first base option whose variant type equals the size-variant string, reads its
     * selected option's qualifiers and keeps the value of the qualifier named by the size-variant
     * name. If several qualifiers match, the last one wins. The loop stops after that first size
     * option even if it has no qualifiers.
     */
    private fun setSizeValue(cartEntry: CartEntry) {
        var sizeNumberValue = ""
        var sizeDisplayValue: String? = ""
        var stringBuilder: StringBuilder
        val baseOptions = cartEntry.product.getBaseOptions()
        if (baseOptions != null) {
            for (product in baseOptions) {
                if (UiUtils.getString(R.string.size_variant_option) == product.variantType) {
                    val variantOptionQualifiers = product.getSelected()?.getVariantOptionQualifiers()
                    if (variantOptionQualifiers != null) {
                        for (variantOptionQualifier in variantOptionQualifiers) {
                            if (UiUtils.getString(R.string.size_variant_name) == variantOptionQualifier.getName()) {
                                sizeNumberValue = variantOptionQualifier.getValue() ?: ""
                            }
                            if (UiUtils.getString(R.string.brand_size_variant_qualifier) == variantOptionQualifier.getName()) {
                                sizeDisplayValue = variantOptionQualifier.getValue()
                            }
                        }
                    }
                    // Only the first size option is read
                    break
                }
            }
        }
        // A value of " 32 " is trimmed and shown as "Size 32". If no qualifier matched, the text
        // is blank rather than just "Size".
        sizeTv.setText(if (!TextUtils.isEmpty(sizeNumberValue)) {
            stringBuilder = StringBuilder()
            stringBuilder.append("Size ")
            stringBuilder.append(sizeNumberValue.trim { it <= ' ' })
            stringBuilder.toString()
        } else "")
    }

    fun setData(product: Product?, cartEntry: CartEntry) {
        var productImage: String? = ""
        if (product != null) {
            // The loop needs a non-empty image list, so a product with no images keeps the initial
            // empty string and gets the placeholder below.
            if (product.getImages() != null && !product.getImages().isEmpty()) {
                // Null marks "nothing found yet". If no image has the listing format, or the match
                // has a null URL, the first image's URL is used instead.
                productImage = null
                for (productImage1 in product.getImages()) {
                    if ("mobileProductListingImage".equals(productImage1.getFormat(), ignoreCase = true)) {
                        productImage = productImage1.getUrl()
                        break
                    }
                }
                if (productImage == null) {
                    productImage = product.getImages()?.get(0)?.getUrl()
                }
            }
            // A null or empty URL loads the placeholder drawable, so an image from a previous
            // binding does not stay on screen.
            if (!TextUtils.isEmpty(productImage)) {
                AjioImageLoader.getInstance().loadSrcImage(productImage, productImv)
            } else {
                productImv.setImageResource(R.drawable.item_dummy_noimg)
            }
            if (!TextUtils.isEmpty(product.getName())) {
                nameTv.setText(product.getName())
            } else {
                nameTv.setText("")
            }
            // The color-variant brand name wins only when it is non-empty; otherwise the product's
            // own brand is used. For example, a variant brand of "" with a product brand of "X"
            // shows "X".
            val drop = if (product.getFnlColorVariantData() != null) {
                if (!TextUtils.isEmpty(product.getFnlColorVariantData()?.getBrandName())) product.getFnlColorVariantData()?.getBrandName() else product.getBrandName()
            } else {
                product.getBrandName()
            }
            if (TextUtils.isEmpty(drop)) {
                tvBrand.setText("")
            } else {
                tvBrand.setText(drop)
            }
            setSizeValue(cartEntry)
            // Only the presence of an exclusive-till value is checked, not its value.
            if (product.getFnlColorVariantData() != null && product.getFnlColorVariantData().getExclusiveTill() != null) {
                visible(exclusiveLbl)
            } else {
                gone(exclusiveLbl)
            }
            // The delivery date is shown exactly as received, with no formatting, and the view is
            // hidden when the date is empty.
            if (!TextUtils.isEmpty(cartEntry.eddDate)) {
                estimateDeliveryTv.setText(cartEntry.eddDate)
                visible(estimateDeliveryTv)
            } else {
                estimateDeliveryTv.setText("")
                gone(estimateDeliveryTv)
            }
        }
    }

    /**
     * Runs once per row view, so later setData calls reuse these references without looking the
     * views up again.
     */
    init {
        productImv = rowView.findViewById(R.id.row_order_confirm_imv_product)
        exclusiveLbl = rowView.findViewById(R.id.row_order_confirm_lbl_exclusive)
        nameTv = rowView.findViewById(R.id.row_order_confirm_tv_name)
        sizeTv = rowView.findViewById(R.id.row_order_confirm_tv_size)
        estimateDeliveryTv = rowView.findViewById(R.id.row_order_confirm_tv_delivery)
        tvBrand = rowView.findViewById(R.id.row_order_confirm_tv_brand)
    }
}
