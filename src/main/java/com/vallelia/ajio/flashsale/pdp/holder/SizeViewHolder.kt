/*
 * Binds one size option to a row of the size list and routes taps back to an OnSizeClickListener.
 * Subclasses must assign sizeTv and sizeLayout; every access uses safe calls, so binding does
 * nothing visible while they are null. The variant is stored as the text view's tag only when it
 * is in stock and not selected. ItemClick forwards a tap only when that tag is present, so
 * sold-out and already-selected sizes ignore taps.
 */
package com.vallelia.ajio.flashsale.pdp.holder

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.services.data.flashsale.pdp.VariantOptionQualifier
import com.vallelia.ajio.utility.UiUtils

open class SizeViewHolder(view: View, onSizeClickListener: OnSizeClickListener) : RecyclerView.ViewHolder(view) {
    var sizeTv: TextView? = null
    var sizeLayout: LinearLayout? = null

    var onSizeClickListener: OnSizeClickListener? = null

    init {
        this.onSizeClickListener = onSizeClickListener
    }

    /**
     * Labels longer than 3 characters after trimming use the one_size drawables. For example, "M"
     * or "XXL" get the regular shape, while "FREE" gets the one_size one.
     */
    fun setSizeData(productOptionVariant: VariantOptionQualifier, position: Int) {
        // Clears the text, tag and listener before returning, so nothing from a previous binding
        // stays on the view.
        if (TextUtils.isEmpty(productOptionVariant.value)) {
            sizeTv?.setText("")
            sizeTv?.setTag(null)
            sizeTv?.setOnClickListener(null)
            return
        }
        val productSize = productOptionVariant.value?.trim()
        sizeTv?.setText(productSize)
        sizeTv?.setTextColor(UiUtils.getColor(R.color.black))
        if (!productOptionVariant.isStockAvailable) {
            sizeTv?.setTag(null)
            if ((productSize?.length ?: 0) > 3) {
                sizeTv?.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable_one_size)
            } else {
                sizeTv?.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable)
            }
        } else {
            sizeTv?.setTag(productOptionVariant)
            if ((productSize?.length ?: 0) > 3) {
                sizeTv?.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size)
            } else {
                sizeTv?.setBackgroundResource(R.drawable.disselected_size_shape_drawable)
            }
        }

        // Runs after the stock branch, so a selected size overrides that background and tag and
        // switches the text to white.
        if (productOptionVariant.isSelected) {
            sizeTv?.setTag(null)
            if ((productSize?.length ?: 0) > 3) {
                sizeTv?.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size)
            } else {
                sizeTv?.setBackgroundResource(R.drawable.selected_size_shape_drawable)
            }
            sizeTv?.setTextColor(UiUtils.getColor(R.color.white))
        }
        // A new listener captures the bound position each time, so a recycled view reports the row
        // it currently shows.
        sizeTv?.setOnClickListener(ItemClick(position))
    }

    inner class ItemClick(var position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.getTag() != null && v.getTag() is VariantOptionQualifier) {
                val selectedOption = (v.getTag() as VariantOptionQualifier)
                // The code is passed on unchanged, while the value is trimmed, with null treated
                // as empty.
                val selectedSizeCode = selectedOption.code
                val selectedSize = (selectedOption.value ?: "").trim()
                if (onSizeClickListener != null) {
                    onSizeClickListener?.onSizeClick(selectedSizeCode, selectedSize, position)
                }
            }
        }
    }
}
