/*
 * Epoxy model for the return information row. It picks a luxe or regular layout and gives the
 * holder the provider and UI delegate listener when the holder is created. On bind it tells the
 * holder to draw the return info without passing any data.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.PDPReturnHolder

@EpoxyModelClass
abstract class PDPReturnModel(val pdpInfoProvider: PDPInfoProvider, val pdpuiDelegateListener: PDPUIDelegateListener)
    : EpoxyModelWithHolder<PDPReturnHolder>() {

    override fun getDefaultLayout(): Int {
        return if (pdpInfoProvider.isLuxe) {
            R.layout.luxe_new_row_pdp_return
        } else {
            R.layout.new_row_pdp_return
        }
    }

    override fun createNewHolder(parent: ViewParent): PDPReturnHolder {
        return PDPReturnHolder(pdpInfoProvider, pdpuiDelegateListener)
    }

    override fun bind(holder: PDPReturnHolder) {
        super.bind(holder)
        // No arguments: the holder reads what it needs from the provider it was built with.
        holder.setReturnInfoUi()
    }
}
