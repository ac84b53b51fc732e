/*
 * Supplies the bottom links row. It picks the layout from whether the product is luxe, then lets
 * LuxePDPLinksHolder fill in the links on each bind.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.LuxePDPLinksHolder

@EpoxyModelClass
abstract class LuxePDPLinksModel(val pdpInfoProvider: PDPInfoProvider) : EpoxyModelWithHolder<LuxePDPLinksHolder>() {

    override fun getDefaultLayout(): Int {
        // This is evaluated whenever Epoxy asks for the layout, so luxe and standard rows share
        // this model and holder class but inflate different layout files.
        return if(pdpInfoProvider.isLuxe()) {
            R.layout.luxe_pdp_bottom_links
        } else {
            R.layout.pdp_bottom_links
        }
    }

    override fun createNewHolder(parent: ViewParent): LuxePDPLinksHolder {
        return LuxePDPLinksHolder(pdpInfoProvider)
    }

    override fun bind(holder: LuxePDPLinksHolder) {
        super.bind(holder)
        holder.setLinks()
    }

}
