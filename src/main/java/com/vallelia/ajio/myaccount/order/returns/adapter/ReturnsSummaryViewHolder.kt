/*
 * Fills one return summary row from a pair of cart entries: the returned quantity from the outer
 * entry, and the image, name, color, size and status from the nested entry. ReturnsSummaryAdapter
 * creates one holder per inflated row and calls initOrderItems on every bind, including binds of
 * recycled rows.
 */
package com.vallelia.ajio.myaccount.order.returns.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.StatusHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.getEntryStatusBasedOnFlag
import com.vallelia.ajio.utility.getEntryStatusDisplayBasedOnFlag
import com.vallelia.ajio.utility.glide.AjioImageLoader

class ReturnsSummaryViewHolder(rowView: View) {
    val productImage: ImageView = rowView.findViewById(R.id.img_product)
    val itemName: AjioTextView = rowView.findViewById(R.id.item_name)
    val color: TextView = rowView.findViewById(R.id.color)
    val size: TextView = rowView.findViewById(R.id.size)
    val quantity: TextView = rowView.findViewById(R.id.quantity)
    val currentStatus: TextView = rowView.findViewById(R.id.current_status)

    fun initOrderItems(mainEntry: CartEntry, cartEntry: CartEntry) {
        val quantityNew = mainEntry.returnedQty
        quantity.text = quantityNew.toString()
        val product1 = cartEntry.product
        if (product1 != null) {
            if (product1.images != null) {
                // Load the primary cart icon image
                for ((format, url, imageType) in product1.images!!) {
                    if (format.equals("cartIcon", ignoreCase = true) && imageType.equals("PRIMARY", ignoreCase = true))
                        Glide.with(productImage.context)
                                .load(UrlHelper.getInstance().getImageUrl(url))
                                .apply(RequestOptions()
                                        .diskCacheStrategy(AjioImageLoader.diskCacheStrategy)
                                        .skipMemoryCache(false)
                                        .placeholder(R.drawable.component_placeholder)).into(productImage)
                }
            }
        } else {
            // Only a null product gets the no-image drawable; a product with null images leaves
            // the view untouched.
            productImage.setImageResource(R.drawable.item_dummy_noimg)
        }
        val name = cartEntry.product?.name
        itemName.text = name
        // The empty-string defaults clear the text when no matching option or qualifier is found,
        // and when several qualifiers match, the last value wins.
        var colorName = ""
        var sizeName = ""
        cartEntry.product?.baseOptions?.forEach {
            if (it.variantType == UiUtils.getString(R.string.color_variant_option) && it.selected != null) {
                it.selected!!.apply {
                    variantOptionQualifiers?.forEach {
                        if (it.name != null && it.name == (UiUtils.getString(R.string.color_variant_name)))
                            colorName = it.value ?: ""
                    }
                }
            }
        }
        color.text = colorName
        cartEntry.product?.baseOptions?.forEach {
            if (it.variantType == UiUtils.getString(R.string.size_variant_option) && it.selected != null) {
                it.selected!!.apply {
                    variantOptionQualifiers?.forEach {
                        if (it.name != null && it.name == (UiUtils.getString(R.string.size_variant_name)))
                            sizeName = it.value ?: ""
                    }
                }
            }
        }
        // The trim drops leading and trailing characters up to and including space, so " M "
        // becomes "M".
        size.text = sizeName.trim { it <= ' ' }

        val status = cartEntry.getEntryStatusDisplayBasedOnFlag()
        val statusKey = cartEntry.getEntryStatusBasedOnFlag()

        currentStatus.text = status

        val statusDrawableResource = StatusHelper.getStatusDrawableResource(statusKey)
        // A value of -1 marks a status key with no icon; otherwise the icon is drawn at the end
        // (right) of the status text.
        if (statusDrawableResource != -1) {
            val statusDrawableObject = StatusHelper.getStatusDrawableObject(statusDrawableResource)
            if (statusDrawableObject != null) currentStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, statusDrawableObject, null)
        }

    }
}
