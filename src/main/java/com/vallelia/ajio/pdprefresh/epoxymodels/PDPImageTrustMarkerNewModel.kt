/*
 * Describes a trust marker row with a fixed layout. Epoxy creates a holder that takes no
 * arguments, and each bind pushes the provider's trustMarkerNewData into it.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.PDPImageTrustMarkerNewHolder

@EpoxyModelClass
abstract class PDPImageTrustMarkerNewModel(
    val pdpInfoProvider: PDPInfoProvider
) : EpoxyModelWithHolder<PDPImageTrustMarkerNewHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.row_pdp_image_trust_marker_new
    }

    override fun createNewHolder(parent: ViewParent): PDPImageTrustMarkerNewHolder {
        return PDPImageTrustMarkerNewHolder()
    }

    override fun bind(holder: PDPImageTrustMarkerNewHolder) {
        super.bind(holder)
        // The data is read from the provider on every bind, so a rebind shows whatever
        // trustMarkerNewData holds at that moment.
        holder.setData(pdpInfoProvider.trustMarkerNewData)
    }
}
