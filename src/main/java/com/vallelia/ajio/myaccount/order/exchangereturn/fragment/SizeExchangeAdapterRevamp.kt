/*
 * Shows a list of product size variants as tappable size boxes, using a wider row layout for any
 * variant whose trimmed value is longer than three characters. The two view holder subclasses only
 * find their own TextView, and the shared base class binds the text, colours, accessibility and
 * click handler. Only an in-stock, unselected variant is stored as the view's tag. The click
 * handler reports a size only when that tag is present, so tapping an out-of-stock or already
 * selected size does nothing.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.UiUtils

class SizeExchangeAdapterRevamp(private val sizeClickListener: OnSizeClickListener,
                                private val productOptionVariants: List<ProductOptionVariant>?) : RecyclerView.Adapter<SizeExchangeAdapterRevamp.ExchangeSizeViewHolderRefresh>() {

    /**
     * Type 2 (wide row) is used when the value, trimmed of spaces and control characters, has more
     * than three characters: "XXXL" gives 4, so type 2, and " M " gives 1, so type 1. A null list
     * or null value falls back to type 1.
     */
    override fun getItemViewType(position: Int): Int {
        if (productOptionVariants != null) {
            val productOptionVariant = productOptionVariants[position]
            val variantLength = productOptionVariant.value?.trim { it <= ' ' }?.length ?: 0
            if (variantLength > 3) {
                return 2
            }
        }
        return 1
    }

    override fun onBindViewHolder(viewHolder: ExchangeSizeViewHolderRefresh, position: Int) {
        // The !! holds because getItemCount returns 0 for a null list, so no row is ever bound
        // then.
        val productOptionVariant = productOptionVariants!![position]
        // Both branches bind the same way; rows differ only in the layout chosen in
        // onCreateViewHolder.
        if (getItemViewType(position) == 2) {
            viewHolder.setSizeData(productOptionVariant, position)
        } else {
            viewHolder.setSizeData(productOptionVariant, position)
        }
    }

    /**
     * Any viewType other than 2 gets the fixed-size layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeSizeViewHolderRefresh {
        val viewHolder: ExchangeSizeViewHolderRefresh
        if (viewType == 2) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_wishlist_variable_size_refresh, parent, false)
            viewHolder = VariableExchangeSizeViewHolderRefresh(view, sizeClickListener)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_pdp_fixed_soze_revamp, parent, false)
            viewHolder = FixedExchangeSizeViewHolderRefresh(view, sizeClickListener)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return productOptionVariants?.size ?: 0
    }

    companion object

    /**
     * Called with the variant's code, its trimmed value and the variant itself.
     */
    interface OnSizeClickListener {
        fun onSizeClick(sizeCode: String?, sizeName: String?, productOptionVariant: ProductOptionVariant?)
    }

    /**
     * sizeTv stays null in this base class and is set by each subclass's init, so every bind step
     * uses safe calls.
     */
    open class ExchangeSizeViewHolderRefresh(view: View, onSizeClickListener: OnSizeClickListener) : RecyclerView.ViewHolder(view) {
        var sizeTv: TextView? = null
        var onSizeClickListener: OnSizeClickListener? = onSizeClickListener

        fun setSizeData(productOptionVariant: ProductOptionVariant, position: Int) {
            // A variant with an empty value clears the row's text, tag and listener and is
            // skipped, leaving only its colours as they were.
            if (TextUtils.isEmpty(productOptionVariant.value)) {
                sizeTv?.text = ""
                sizeTv?.tag = null
                sizeTv?.setOnClickListener(null)
                return
            }

            // A non-empty sizeValue is shown as it is; otherwise SizeUtil builds the box text from
            // the variant.
            sizeTv?.text = if (productOptionVariant.sizeValue?.isNotEmpty() == true) productOptionVariant.sizeValue else SizeUtil.getSizeValueForBox(productOptionVariant)
            sizeTv?.setTextColor(UiUtils.getColor(R.color.black))
            // The tag gates clicks: it is cleared for out-of-stock and selected variants and holds
            // the variant only when it can be chosen.
            if (!productOptionVariant.isStockAvailable) {
                sizeTv?.tag = null
                sizeTv?.setBackgroundResource(R.drawable.product_size_not_available)
                sizeTv?.setTextColor(UiUtils.getColor(R.color.accent_color_12))
                sizeTv?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            } else {
                sizeTv?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO)
                if (productOptionVariant.isSelected) {
                    sizeTv?.tag = null
                    sizeTv?.setBackgroundColor(UiUtils.getColor(R.color.accent_color_10))
                    sizeTv?.setTextColor(UiUtils.getColor(R.color.white))
                } else {
                    sizeTv?.tag = productOptionVariant
                    sizeTv?.setBackgroundResource(R.drawable.product_size_available)
                    sizeTv?.setTextColor(UiUtils.getColor(R.color.accent_color_10))
                }
            }
            // For the text "M" this gives the description "M size".
            val s = sizeTv?.text
            if (s != null) {
                sizeTv?.contentDescription = "$s size"
            }
            // The listener is attached in every non-empty case, and the tag check in ItemClick
            // decides whether a tap is reported.
            sizeTv?.setOnClickListener(ItemClick(position))
        }

        /**
         * The position is stored, but onClick reads the variant from the view's tag.
         */
        inner class ItemClick (var position: Int) : View.OnClickListener {
            override fun onClick(v: View) {

                if (v.tag == null || v.getTag() !is ProductOptionVariant) {
                    return
                }

                val productOptionVariant = v.getTag() as ProductOptionVariant
                val productOptionVariantCode = productOptionVariant.code
                // A null value gives an empty name instead of failing.
                val productOptionVariantName: String = (productOptionVariant.value ?: "").trim { it <= ' ' }

                onSizeClickListener?.onSizeClick(productOptionVariantCode, productOptionVariantName, productOptionVariant)
            }
        }
    }

    class VariableExchangeSizeViewHolderRefresh(view: View, onSizeClickListener: OnSizeClickListener) : SizeExchangeAdapterRevamp.ExchangeSizeViewHolderRefresh(view, onSizeClickListener) {
        init {
            sizeTv = view.findViewById<View>(R.id.row_wishlist_variable_size_tv) as TextView
        }
    }

    class FixedExchangeSizeViewHolderRefresh(view: View, onSizeClickListener: OnSizeClickListener) : ExchangeSizeViewHolderRefresh(view, onSizeClickListener) {
        init {
            sizeTv = view.findViewById<View>(R.id.row_pdp_fixed_size_tv) as TextView
        }
    }
}
