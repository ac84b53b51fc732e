package com.vallelia.ajio.utility

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import timber.log.Timber
import unnamed.SaleConfigFactory

/**
 * The sale header of the wishlist (closet) widgets on the home page: the sale's header text
 * (before the sale or during it) on the sale's background colour, both from the sale config.
 */
object SaleWishlistWidgetUtil {

    @JvmStatic
    fun setHeaderData(saleContainer: View) {
        val config = SaleConfigFactory.create()
        saleContainer.findViewById<TextView>(R.id.sale_title_tv)?.text =
            if (SaleUtil.isPreSaleWishlist()) config.saleHeaderTextPresale else config.saleHeaderTextDuringSale
        if (config.saleBgColor.isNotEmpty()) {
            try {
                saleContainer.setBackgroundColor(Color.parseColor(config.saleBgColor))
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }
        }
    }
}
