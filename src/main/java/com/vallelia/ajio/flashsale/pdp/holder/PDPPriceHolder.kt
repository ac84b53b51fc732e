/*
 * Epoxy holder for the flash PDP title and price block. setPriceData shows the brand and name only
 * when they are non-empty and always fills in the current price. The old price is handed to
 * PriceFormattingUtils only when it is higher than the current one.
 */
package com.vallelia.ajio.flashsale.pdp.holder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.Utility

class PDPPriceHolder : EpoxyHolder() {
    private var brandTv: AjioTextView? = null
    private var infoTv: AjioTextView? = null
    private var priceTv: AjioTextView? = null
    private var oldPriceTv: AjioTextView? = null

    override fun bindView(itemView: View) {
        brandTv = itemView.findViewById(R.id.row_flash_pdp_title_price_tv_brand)
        infoTv = itemView.findViewById(R.id.row_flash_pdp_title_price_tv_info)
        priceTv = itemView.findViewById(R.id.row_flash_pdp_title_price_tv_price)
        oldPriceTv = itemView.findViewById(R.id.row_flash_pdp_title_price_tv_old_price)
    }

    fun setPriceData(brand: CharSequence?, name: String?, currentPrice: Price?, oldPrice: Price?) {
        if (!TextUtils.isEmpty(brand)) {
            brandTv?.text = brand
            brandTv?.visibility = View.VISIBLE
        } else {
            brandTv?.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(name)) {
            infoTv?.text = name
            infoTv?.visibility = View.VISIBLE
        } else {
            infoTv?.visibility = View.GONE
        }

        // A missing current price is formatted from "0.0" rather than left blank.
        val formattedCurrentPrice = Utility.numberUniversalRule(currentPrice?.formattedValue ?: "0.0")
        // Both prices and both values must be non-null, and the old value must be larger. For
        // example, old 1999 against current 1499 takes this branch, while equal prices fall
        // through to the else.
        if (oldPrice != null && currentPrice != null && oldPrice.value != null && currentPrice.value != null && (oldPrice.value?.toFloat() ?: 0f) > (currentPrice.value?.toFloat() ?: 0f)) {
            PriceFormattingUtils.displaySpannablePrice(currentPrice,oldPrice, oldPriceTv as TextView)
            priceTv?.text = formattedCurrentPrice

        } else {
            priceTv?.text = formattedCurrentPrice
            // Hiding the old price here keeps one set by an earlier call from staying visible when
            // there is no discount.
            oldPriceTv?.visibility = View.GONE
        }
    }
}
