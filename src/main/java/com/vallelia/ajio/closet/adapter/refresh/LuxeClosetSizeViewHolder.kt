/*
 * Binds one size option into a Luxe closet size chip. It picks the label, styles the chip by stock
 * and selection state, and reports taps with the variant's code, value and row position to an
 * OnSizeClickListener.
 */
package com.vallelia.ajio.closet.adapter.refresh

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.UiUtils

@StabilityInferred(parameters = 0)
class LuxeClosetSizeViewHolder(view: View, onSizeClickListener: OnSizeClickListener) : RecyclerView.ViewHolder(view) {
    private val sizeText: TextView = view.findViewById(R.id.luxe_closet_size_row_tv)
    val sizeClickListener: OnSizeClickListener = onSizeClickListener

    fun setSizeData(productOptionVariant: ProductOptionVariant, position: Int) {
        // Variants with an empty value clear the text and click listener and return early. A
        // recycled row then keeps only its previous style.
        if (android.text.TextUtils.isEmpty(productOptionVariant.value)) {
            sizeText.text = ""
            sizeText.setOnClickListener(null)
            return
        }
        // sizeValue is preferred when it is non-empty; otherwise SizeUtil derives the label from
        // the variant.
        sizeText.text = if (!productOptionVariant.sizeValue.isNullOrEmpty()) productOptionVariant.sizeValue else SizeUtil.getSizeValueForBox(productOptionVariant)
        // Order matters here. A variant that is both out of stock and selected gets the
        // out-of-stock style, because that case is checked first.
        when {
            productOptionVariant.isStockAvailable.not() -> {
                sizeText.setBackgroundResource(R.drawable.half_cart_closet_size_oos_luxe)
                sizeText.setTextColor(UiUtils.getColor(R.color.luxe_color_989898))
            }
            productOptionVariant.isSelected -> {
                sizeText.setBackgroundResource(R.color.accent_color_21)
                sizeText.setTextColor(UiUtils.getColor(R.color.new_accent_color_31))
            }
            else -> {
                sizeText.setBackgroundResource(R.drawable.rect_black_stroke)
                sizeText.setTextColor(UiUtils.getColor(R.color.luxe_color_121212))
            }
        }
        // The listener is attached for out-of-stock sizes too, so taps on unavailable sizes still
        // reach onSizeClick. After the early return, value is non-empty here, so the empty-string
        // fallback is never used.
        sizeText.setOnClickListener {
            sizeClickListener.onSizeClick(productOptionVariant.code, productOptionVariant.value ?: "", position)
        }
    }

}
