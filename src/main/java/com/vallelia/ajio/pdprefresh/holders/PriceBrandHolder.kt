/*
 * Holds the views of the PDP's brand, name and price block. bindView looks up the five text views
 * once and makes a tap on the brand call discoverBrandCallback.scrollToDiscover. setPriceUi then
 * fills them, so bindView must run first: until it does, the nullable views are null and
 * setPriceUi changes nothing.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

/**
 * Brand, name and prices at the top of the PDP. The brand scrolls to the discover-brand row, the
 * rating to the ratings row.
 */
class PriceBrandHolder(val productInfoProvider: PDPInfoProvider,
                       val discoverBrandCallback: DiscoverBrandCallback) : EpoxyHolder() {

    val pdpInfo: PDPInfoProvider get() = productInfoProvider

    lateinit var parentView: View
    private var brandTv: TextView? = null
    private var nameTv: TextView? = null
    private var priceTv: TextView? = null
    private var wasPriceTv: TextView? = null
    private var discountTv: TextView? = null

    override fun bindView(itemView: View) {
        parentView = itemView
        brandTv = itemView.findViewById(R.id.tv_brand_name)
        nameTv = itemView.findViewById(R.id.tv_product_name)
        priceTv = itemView.findViewById(R.id.tv_discount_price)
        wasPriceTv = itemView.findViewById(R.id.tv_original_price)
        discountTv = itemView.findViewById(R.id.tv_discount)
        brandTv?.setOnClickListener { discoverBrandCallback.scrollToDiscover() }
    }

    fun setPriceUi(isFromSize: Boolean, brand: String?, name: String?, currentPrice: Price?,
                   wasPrice: Price?, catalogId: String?) {
        brandTv?.text = brand
        nameTv?.text = name
        // Prefers the display-formatted text and falls back to the plain formatted value.
        priceTv?.text = currentPrice?.displayformattedValue ?: currentPrice?.formattedValue
        // Both prices are parsed to doubles, and a missing or non-numeric value gives null, which
        // hides the old price and the discount.
        val current = currentPrice?.value?.toString()?.toDoubleOrNull()
        val was = wasPrice?.value?.toString()?.toDoubleOrNull()
        // The old price shows only when it is strictly higher, so equal prices show just one
        // price.
        if (current != null && was != null && was > current) {
            wasPriceTv?.visible()
            wasPriceTv?.text = wasPrice?.displayformattedValue ?: wasPrice?.formattedValue
            // The OR keeps the view's other paint flags.
            wasPriceTv?.paintFlags = (wasPriceTv?.paintFlags ?: 0) or Paint.STRIKE_THRU_TEXT_FLAG
            discountTv?.visible()
            // For example, was 2000 and current 1500 give 500 * 100 / 2000 = 25, so the text is
            // "(25% off)".
            discountTv?.text = "(${Math.round((was - current) * 100 / was)}% off)"
        } else {
            // Hiding both views keeps a re-bound holder from showing an earlier product's old
            // price.
            wasPriceTv?.gone()
            discountTv?.gone()
        }
    }
}
