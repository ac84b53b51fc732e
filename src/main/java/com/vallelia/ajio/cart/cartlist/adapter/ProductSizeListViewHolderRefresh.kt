/*
 * Renders one size button in a half-closet size picker. setData reads selection names from the
 * product's first base option, then builds a label from the option's qualifiers when selection2 is
 * set. Without that label, it falls back to a standardized size value or the trimmed variant
 * value. Stock level sets the enabled state and styling, and a click hands the option item to the
 * listener.
 */
package com.vallelia.ajio.cart.cartlist.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.adapter.refresh.HalfClosetSizeClickListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.UiUtils

class ProductSizeListViewHolderRefresh(view: View, val clickListener: HalfClosetSizeClickListener?) : RecyclerView.ViewHolder(view) {

    private val sizeTextView: TextView = view.findViewById(R.id.closet_size_item_tv)
    var selection1: String? = null
    var selection2: String? = null
    private var product: Product? = null
    private var optionItem: ProductOptionItem? = null
    private var optionVariant: ProductOptionVariant? = null

    fun setData(optionItem: ProductOptionItem, optionVariant: ProductOptionVariant?, product: Product?){
        this.optionItem = optionItem
        this.optionVariant = optionVariant
        this.product = product
        // Reset on every bind so a recycled holder never keeps the selections of a previous
        // product.
        selection1 = null
        selection2 = null
        // Only attributes of the first option of the first base option are read. Values that are
        // empty or the text "null" are ignored, and selection2 also ignores "size". A later
        // matching attribute overwrites an earlier one.
        if(!product?.baseOptions.isNullOrEmpty() && !product?.baseOptions?.get(0)?.options.isNullOrEmpty()){
            product?.baseOptions?.get(0)?.options?.get(0)?.attributes?.forEach { productOptionVariant ->
                if(SELECTION1.equals(productOptionVariant.attributeName, true) && !productOptionVariant.attributeValue.isNullOrEmpty() && !NULL.equals(productOptionVariant.attributeValue, true)){
                    selection1 = productOptionVariant.attributeValue
                }
                if(SELECTION2.equals(productOptionVariant.attributeName, true) && !productOptionVariant.attributeValue.isNullOrEmpty() && !NULL.equals(productOptionVariant.attributeValue, true) && !SIZE.equals(productOptionVariant.attributeValue, true)){
                    selection2 = productOptionVariant.attributeValue
                }
            }
        }
        var productName = EMPTY_STRING
        if (selection2.isNullOrBlank().not()) {
            var selection2Value: String? = null
            var uomValue: String? = null
            optionItem?.let {
                it.variantOptionQualifiers?.forEach { qualifier ->
                    if (selection2.isNullOrBlank().not() && selection2.equals(qualifier.qualifier, true)) {
                        selection2Value = qualifier.value
                    }
                    if (UOM.equals(qualifier.qualifier, true)) {
                        uomValue = qualifier.value
                    }
                }

                // Both parts are required; if either is missing, productName stays empty and the
                // fallbacks below decide the text.
                if (!selection2Value.isNullOrBlank() && !uomValue.isNullOrBlank()) {
                    productName = "$selection2Value$EMPTY_SPACE$uomValue"
                }
            }
        }

        optionItem?.let {
            // A missing stock or stock level counts as 0, which shows the size as out of stock and
            // disabled.
            val inStock = (it.stock?.stockLevel ?: 0) > 0
            sizeTextView.tag = it
            var buttonText: String? = null
            if(productName.isNotEmpty()) {
                buttonText = productName
            } else if(UiUtils.isStandardSizeGuideEnabled() && optionVariant != null){
                buttonText = SizeUtil.getSizeValueForBox(optionVariant!!)
            } else {
                // Trims spaces and control characters, meaning every character at or below a
                // space, from both ends.
                buttonText = optionVariant?.value?.trim { ch -> ch <= ' ' }
            }
            sizeTextView.text = buttonText
            if(inStock){
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    sizeTextView.setBackgroundResource(R.drawable.luxe_btn_bg)
                    sizeTextView.setTextColor(UiUtils.getColor(R.color.luxe_color_121212))
                } else
                    sizeTextView.setBackgroundResource(R.drawable.rounded_white_refresh_4dp)
                sizeTextView.isEnabled = true
            } else {
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    sizeTextView.setBackgroundResource(R.drawable.half_cart_closet_size_oos_luxe)
                    sizeTextView.setTextColor(UiUtils.getColor(R.color.luxe_color_989898))

                } else {
                    sizeTextView.setBackgroundResource(R.drawable.half_cart_closet_size_oos_refresh)
                }
                sizeTextView.isEnabled = false
            }

            // Outside luxe mode the text is blue whatever the stock state; only luxe mode uses the
            // grey and dark colours set above.
            if (!LuxeUtil.isAfterCartLuxEnabled()) sizeTextView.setTextColor(UiUtils.getColor(R.color.blue))
            // A disabled view delivers no clicks, so only in-stock sizes reach the listener.
            sizeTextView.setOnClickListener { view -> clickListener?.handleSizeClick(optionItem) }
        }

    }

    companion object {
        const val SELECTION1 = "selection1"
        const val SELECTION2 = "selection2"
        const val SIZE = "size"
        const val UOM = "uom"
        const val NULL = "null"
        const val EMPTY_STRING = ""
        const val EMPTY_SPACE = " "
    }
}
