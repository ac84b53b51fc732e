/*
 * Renders one size chip for a product variant and turns a tap into an onSizeClick callback with
 * the variant's code, value and row position. setSizeData picks the chip style from stock and
 * selection. Only the in-stock, unselected case stores the variant as the view tag, and ItemClick
 * acts only when that tag is present.
 */
package com.vallelia.ajio.closet.adapter.refresh

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.UiUtils

open class ClosetSizeViewHolderRefresh(view: View, onSizeClickListener: OnSizeClickListener) :
    RecyclerView.ViewHolder(view) {
    var onSizeClickListener: OnSizeClickListener? = onSizeClickListener

    /**
     * Nothing here assigns this field, so while it is null each bind leaves the row untouched.
     */
    var sizeTv: TextView? = null

    fun setSizeData(productOptionVariant: ProductOptionVariant, position: Int) {
        // Variants with no value clear the text, tag and click listener and return early.
        // A recycled row then keeps only its previous colours.
        if (TextUtils.isEmpty(productOptionVariant.value)) {
            sizeTv?.text = ""
            sizeTv?.tag = null
            sizeTv?.setOnClickListener(null)
            return
        }
        if (sizeTv != null) {
            // When sizeValue is null or empty, the chip falls back to SizeUtil's box label.
            sizeTv!!.text =
                if (productOptionVariant.sizeValue.isNullOrEmpty()) SizeUtil.getSizeValueForBox(productOptionVariant)
                else productOptionVariant.sizeValue
        }
        sizeTv?.setTextColor(UiUtils.getColor(R.color.black))
        // Out of stock wins over selected, so an unavailable variant that is marked selected still
        // gets the out-of-stock style and no tag.
        if (!productOptionVariant.isStockAvailable) {
            sizeTv?.tag = null
            sizeTv?.setBackgroundResource(R.drawable.half_cart_closet_size_oos_refresh)
            sizeTv?.setTextColor(UiUtils.getColor(R.color.accent_color_26))
        } else if (productOptionVariant.isSelected) {
            sizeTv?.tag = null
            sizeTv?.setBackgroundColor(UiUtils.getColor(R.color.accent_color_10))
            sizeTv?.setTextColor(UiUtils.getColor(R.color.white))
        } else {
            sizeTv?.tag = productOptionVariant
            sizeTv?.setBackgroundColor(UiUtils.getColor(R.color.white))
            sizeTv?.setTextColor(UiUtils.getColor(R.color.accent_color_10))
        }
        // The listener is attached in every styled case, but taps on out-of-stock or selected
        // chips find a null tag and are ignored.
        sizeTv?.setOnClickListener(ItemClick(position))
    }

    inner class ItemClick(var position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.tag != null && v.tag is ProductOptionVariant) {
                val productOptionVariant = v.getTag() as ProductOptionVariant
                val sizeCode = productOptionVariant.code
                var sizeName = productOptionVariant.value
                // A null value becomes an empty name, so the callback always receives a non-null
                // string.
                if (sizeName == null) {
                    sizeName = "".trim { it <= ' ' }
                }
                if (onSizeClickListener != null) {
                    if (onSizeClickListener != null) {
                        onSizeClickListener!!.onSizeClick(sizeCode, sizeName, position)
                    }
                }
            }
        }
    }
}
