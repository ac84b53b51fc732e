/*
 * Describes the luxe size selection container with a fixed layout. The holder receives the
 * provider when it is created, and it redraws itself from that provider on each bind.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.PDPLuxeSizeContainerHolder

@EpoxyModelClass
abstract class PDPLuxeSizeContainerModel(
    val pdpInfoProvider: PDPInfoProvider
) : EpoxyModelWithHolder<PDPLuxeSizeContainerHolder>() {

    var selectedSizeName: String? = null

    var eddClicked: Boolean? = false


    override fun getDefaultLayout(): Int {
        return R.layout.pdp_luxe_size_selection_container_layout
    }

    override fun createNewHolder(parent: ViewParent): PDPLuxeSizeContainerHolder {
        return PDPLuxeSizeContainerHolder(pdpInfoProvider)
    }

    override fun bind(holder: PDPLuxeSizeContainerHolder) {
        super.bind(holder)
        // No data is passed in here, so what the size box shows depends entirely on what the
        // holder reads from the provider during this call.
        holder.setSizeBoxUi()
    }
}
