/*
 * Epoxy model for the price error row: bind shows the provider's price error message, and
 * visibility callbacks toggle the cart footer buttons. Each reading is compared with the previous
 * one, so the buttons hide while the row scrolls in and come back while it scrolls out.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.holders.PDPPriceErrorHolder

@EpoxyModelClass
abstract class PDPPriceErrorModel(val pdpInfoSetter: PDPInfoSetter, val pdpInfoProvider: PDPInfoProvider)
    : EpoxyModelWithHolder<PDPPriceErrorHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.pdp_price_error_layout
    }

    override fun createNewHolder(parent: ViewParent): PDPPriceErrorHolder {
        return PDPPriceErrorHolder(pdpInfoSetter)
    }

    override fun bind(holder: PDPPriceErrorHolder) {
        super.bind(holder)
        holder.setData(pdpInfoProvider.priceErrorMsg)
    }

    /**
     * Starts at 0, so the first reading above 0 counts as rising.
     */
    private var lastVisiblePercent: Float = 0.toFloat()

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: PDPPriceErrorHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
        val increasing = percentVisibleHeight > lastVisiblePercent
        // Example: going from 4 to 7 percent hides the buttons. Going from 70 to 50 shows them
        // again, unless the provider reports a footer item is visible. An unchanged reading counts
        // as not rising.
        if (percentVisibleHeight > 6f && increasing) {
            pdpInfoSetter.setCartScreenFooterButtonsGone(true)
        } else if (percentVisibleHeight < 80f && !increasing
                && !pdpInfoProvider.isFooterAnyItemVisible) {
            pdpInfoSetter.setCartScreenFooterButtonsGone(false)
        }
        // Saved after the checks so the next callback compares against this reading.
        lastVisiblePercent = percentVisibleHeight
    }
}
