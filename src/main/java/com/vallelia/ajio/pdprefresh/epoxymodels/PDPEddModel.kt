/*
 * Shows the estimated-delivery and pincode check row. The provider's luxe flag picks the layout,
 * and each bind passes the provider's current EDD result to the holder.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.PDPEddHolder
import com.vallelia.ajio.services.data.Product.EddResult

@EpoxyModelClass
abstract class PDPEddModel(val pdpInfoProvider: PDPInfoProvider, val pdpuiDelegateListener: PDPUIDelegateListener) : EpoxyModelWithHolder<PDPEddHolder>() {
    var selectedSizeName: String? = null

    var pincodeResult: EddResult? = null

    override fun getDefaultLayout(): Int {
        return if (pdpInfoProvider.isLuxe()) {
            R.layout.new_luxe_edd_layout
        } else R.layout.new_pdp_edd_layout
    }

    override fun createNewHolder(parent: ViewParent): PDPEddHolder {
        return PDPEddHolder(pdpInfoProvider, pdpuiDelegateListener)
    }

    override fun bind(holder: PDPEddHolder) {
        super.bind(holder)
        // The result is read from the provider at bind time rather than from the pincodeResult
        // field on this model.
        holder.setPinCheckUI(pdpInfoProvider.getEddResult())
    }
}
