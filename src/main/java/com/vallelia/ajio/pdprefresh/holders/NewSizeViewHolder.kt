/*
 * Binds one size option to a text cell and turns a tap on it into a size-click callback.
 * setSizeData writes the trimmed size text, then picks the background in two passes: stock first,
 * then selection, which overrides it. The cell's tag carries the variant only when the size is in
 * stock and not already selected. ItemClick reads that tag, so only such cells report a tap. Every
 * step is skipped while sizeTv is null.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.RowWidthCallBack
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.UiUtils

/**
 * A size cell of the PDP size row (the revamp's form of pdp.viewholders.SizeViewHolder): subclasses
 * point sizeLayout and sizeTv at their layout's views; the row learns each cell's width.
 */
open class NewSizeViewHolder(view: View, onSizeClickListener: OnSizeClickListener,
                             val rowWidthCallBack: RowWidthCallBack,
                             val pdpInfoProvider: PDPInfoProvider,
                             val isFromPopup: Boolean = false) :
        RecyclerView.ViewHolder(view) {
    var onSizeClickListener: OnSizeClickListener? = onSizeClickListener
    var sizeLayout: LinearLayout? = null
    var sizeTv: TextView? = null
    fun setSizeData(
            productOptionVariant: ProductOptionVariant,
            position: Int
    ) {
        // An empty or null value returns before anything is set, so the cell keeps whatever text,
        // tag and background an earlier bind left on it.
        val sizeBtnText: String? = if (TextUtils.isEmpty(productOptionVariant.value)) return else productOptionVariant.value?.trim { it <= ' ' }
        if (sizeTv != null) {
            sizeTv!!.text = sizeBtnText
        }
        if (sizeTv != null) {
            sizeTv!!.setTextColor(UiUtils.getColor(R.color.black))
        }
        if (!productOptionVariant.isStockAvailable) {
            // Out of stock: the tag is cleared so ItemClick ignores taps on this cell.
            if (sizeTv != null) {
                sizeTv!!.tag = null
            }
            // Labels longer than three characters, e.g. "XXXL" (4), get the wider one-size
            // drawable, while "XL" (2) gets the standard one; the same cut-off is used in each
            // branch below.
            if ((sizeBtnText?.length ?: 0) > 3) {
                if (sizeTv != null) {
                    sizeTv!!
                            .setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable_one_size)
                }
            } else {
                if (sizeTv != null) {
                    sizeTv!!
                            .setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable)
                }
            }
        } else {
            if (sizeTv != null) {
                sizeTv!!.tag = productOptionVariant
            }
            if ((sizeBtnText?.length ?: 0) > 3) {
                if (sizeTv != null) {
                    sizeTv!!.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size)
                }
            } else {
                if (sizeTv != null) {
                    sizeTv!!.setBackgroundResource(R.drawable.disselected_size_shape_drawable)
                }
            }
        }
        // Selection is applied last, so it overrides the stock background and tag. A selected cell
        // has no tag, so tapping the chosen size again does nothing.
        if (productOptionVariant.isSelected) {
            if (sizeTv != null) {
                sizeTv!!.tag = null
            }
            if ((sizeBtnText?.length?: 0) > 3) {
                if (sizeTv != null) {
                    sizeTv!!.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size)
                }
            } else {
                if (sizeTv != null) {
                    sizeTv!!.setBackgroundResource(R.drawable.selected_size_shape_drawable)
                }
            }
            if (sizeTv != null) {
                sizeTv!!.setTextColor(UiUtils.getColor(R.color.white))
            }
        }
        if (sizeTv != null) {
            // A new listener is set on every bind, so a recycled cell reports its current
            // position.
            sizeTv!!.setOnClickListener(ItemClick(position))
        }
    }

    inner class ItemClick(var position: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            // Only a tagged cell reaches the listener. The value is trimmed again here because it
            // is read raw from the tagged variant.
            if (view.tag != null && view.tag is ProductOptionVariant) {
                val productOptionVariant = view.tag as ProductOptionVariant
                if (onSizeClickListener != null) {
                    onSizeClickListener?.onSizeClick(
                            productOptionVariant.code,
                            (productOptionVariant.value ?: "").trim { it <= ' ' },
                            position
                    )
                }
            }
        }
    }
}
