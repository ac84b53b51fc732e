/*
 * Renders one size button in the closet size grid. setData stores a ProductOptionItem, and
 * setSizeTv finds its "size" qualifier, shows the trimmed value and enables or disables the button
 * by stock level. Drawables and colours are chosen by after-cart Luxe mode. The option is stored
 * as the button's tag, and a tap sends that tag to the HalfClosetSizeClickListener, which may be
 * null.
 */
package com.vallelia.ajio.cart.cartlist.adapter.refresh

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils

class ProductSizeListViewHolderRefresh(view: View, private val halfClosetSizeClickListener: HalfClosetSizeClickListener?):RecyclerView.ViewHolder(view){

    private lateinit var sizeButton: TextView
    private var variantOption: ProductOptionItem? = null

    init {
        sizeButton = view.findViewById(R.id.closet_size_item_tv)
    }

    private fun setSizeTv() {
        if (variantOption != null) {
            val variantOptionQualifiers = variantOption?.variantOptionQualifiers
            val stockLevel = variantOption?.stock?.stockLevel
            // Example: a stockLevel of null or 0 counts as out of stock and disables the button; a
            // stockLevel of 3 enables it.
            val isStockInSizeAvailable = stockLevel !=null && stockLevel > 0
            if (variantOptionQualifiers != null) {
                for (variantOptionQualifier in variantOptionQualifiers) {
                    // The tag is set on every qualifier pass, whether or not the qualifier is a
                    // size.
                    sizeButton.tag = variantOption
                    // Only "size" qualifiers, matched ignoring case, change the button. If there
                    // are several, the last one sets the text.
                    if ("size".equals(variantOptionQualifier.qualifier, ignoreCase = true)) {
                        val productSize = variantOptionQualifier.value?.trim()
                        sizeButton.text = productSize
                        if (isStockInSizeAvailable) {
                            if (LuxeUtil.isAfterCartLuxEnabled()) {
                                sizeButton.setBackgroundResource(R.drawable.luxe_btn_bg)
                                sizeButton.setTextColor(UiUtils.getColor(R.color.luxe_color_121212))
                            } else {
                                sizeButton.setBackgroundResource(R.drawable.rounded_white_refresh_4dp)
                            }
                            sizeButton.isEnabled = true
                        } else {
                            if (LuxeUtil.isAfterCartLuxEnabled()) {
                                sizeButton.setBackgroundResource(R.drawable.half_cart_closet_size_oos_luxe)
                                sizeButton.setTextColor(UiUtils.getColor(R.color.luxe_color_989898))
                            } else {
                                sizeButton.setBackgroundResource(R.drawable.half_cart_closet_size_oos_refresh)
                            }
                            sizeButton.isEnabled = false
                        }

                        // Outside Luxe the text is blue; the Luxe colours chosen above stay.
                        if (!LuxeUtil.isAfterCartLuxEnabled()) sizeButton.setTextColor(UiUtils.getColor(R.color.blue))
                        // The listener reads the tag when the click happens, so it sends the
                        // option that is current at that moment. A disabled, out-of-stock button
                        // delivers no clicks.
                        sizeButton.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                halfClosetSizeClickListener?.handleSizeClick(v!!.tag as ProductOptionItem)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * The option must be stored before setSizeTv runs, because that method reads it from the
     * field.
     */
    fun setData(optionItem: ProductOptionItem) {
        variantOption = optionItem
        setSizeTv()
    }
}
