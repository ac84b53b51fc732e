/*
 * Epoxy model for the price reveal widget, with a luxe or regular layout chosen by the provider's
 * flag. Bind hands the holder the stored state and price. Both are read from the provider when the
 * model is constructed, so later provider changes show only after the fields are reassigned or a
 * new model is built.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.PDPPriceRevealHolder
import com.vallelia.ajio.services.data.Price

@EpoxyModelClass
abstract class PDPPriceRevealModel(val pdpuiDelegateListener: PDPUIDelegateListener, val pdpInfoProvider: PDPInfoProvider)
    : EpoxyModelWithHolder<PDPPriceRevealHolder>() {

    override fun getDefaultLayout(): Int {
        return if (pdpInfoProvider.isLuxe) {
            R.layout.luxe_pdp_price_reveal_widget
        } else {
            R.layout.pdp_price_reveal_widget
        }
    }

    override fun createNewHolder(parent: ViewParent): PDPPriceRevealHolder {
        return PDPPriceRevealHolder(pdpuiDelegateListener, pdpInfoProvider)
    }

    override fun bind(holder: PDPPriceRevealHolder) {
        super.bind(holder)
        holder.setData(state, priceReveal)
    }

    /**
     * Public vars, so a caller can overwrite them before bind.
     */
    var state: Int = pdpInfoProvider.getPRState()
    var priceReveal: Price? = pdpInfoProvider.getPRInfo()
}
