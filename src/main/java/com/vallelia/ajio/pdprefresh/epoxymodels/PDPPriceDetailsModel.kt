/*
 * Describes the price breakup row with a fixed layout and a holder that takes no arguments. Each
 * bind fetches the breakup for selectedSizeName and passes it to the holder together with the
 * fragment context, the size name and the provider's selection2Name.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.PDPPriceDetailHolder

@EpoxyModelClass
abstract class PDPPriceDetailsModel(
    private val pdpInfoProvider: PDPInfoProvider
) : EpoxyModelWithHolder<PDPPriceDetailHolder>() {

    /**
     * Set by the code that builds the model and null until then. A null value is passed unchanged
     * both to getPriceBreakUp and to the holder.
     */
    var selectedSizeName: String? = null

    var eddClicked: Boolean? = false

    override fun getDefaultLayout(): Int {
        return R.layout.pdp_price_detail_layout
    }

    override fun createNewHolder(parent: ViewParent): PDPPriceDetailHolder {
        return PDPPriceDetailHolder()
    }

    override fun bind(priceDetailHolder: PDPPriceDetailHolder) {
        super.bind(priceDetailHolder)
        priceDetailHolder.setPriceDetailData(
            pdpInfoProvider.getFragmentContext(),
            pdpInfoProvider.getPriceBreakUp(selectedSizeName),
            selectedSizeName,
            pdpInfoProvider.selection2Name
        )
    }
}
