/*
 * Declares a price delegate whose setPriceUi takes a parent view, an exclusivity flag, a title,
 * info text and two prices.
 */
package com.vallelia.ajio.flashsale.pdp

import android.view.View

import com.vallelia.ajio.services.data.Price

class FlashPDPPriceUIDelegate {
    fun setPriceUi(parentView: View, isExclusive: Boolean, title: CharSequence?, info: String?,
                   currentPrice: Price?, oldPrice: Price?) {
    }
}
