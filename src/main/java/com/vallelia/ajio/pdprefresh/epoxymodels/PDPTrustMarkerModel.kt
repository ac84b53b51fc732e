/*
 * Epoxy row that shows the trust marker text from the provider, picking a luxe or regular layout.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.PDPTrustMarkerHolder

@EpoxyModelClass
abstract class PDPTrustMarkerModel(val pdpInfoProvider: PDPInfoProvider) : EpoxyModelWithHolder<PDPTrustMarkerHolder>(){

    override fun getDefaultLayout(): Int {
        // Checked on every layout lookup, so a provider whose isLuxe answer changes would switch
        // the row between the two layouts.
        if(pdpInfoProvider.isLuxe()) {
            return R.layout.luxe_row_pdp_trust_marker
        }
        return R.layout.row_pdp_trust_marker

    }

    override fun createNewHolder(parent: ViewParent): PDPTrustMarkerHolder {
        return PDPTrustMarkerHolder()
    }

    override fun bind(holder: PDPTrustMarkerHolder) {
        super.bind(holder)

        // The text is fetched again on each bind rather than stored in the model.
        holder.setTrustMarker(pdpInfoProvider.getTrustMarkerText())
    }
}
