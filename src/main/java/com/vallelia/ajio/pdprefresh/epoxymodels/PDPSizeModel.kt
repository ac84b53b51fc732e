/*
 * Epoxy row model for the product size section: it inflates new_row_pdp_size, builds a
 * PDPSizeHolder from the three constructor collaborators plus the setter taken from the provider,
 * and on every bind asks the holder to redraw its size UI from that shared state.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.holders.PDPSizeHolder

@EpoxyModelClass
abstract class PDPSizeModel(val pdpInfoProvider: PDPInfoProvider,
                            val onSizeClickListener: OnSizeClickListener,
                            val pdpuiDelegateListener : PDPUIDelegateListener)
    : EpoxyModelWithHolder<PDPSizeHolder>(){

    /**
     * These annotated fields feed the generated model's equality, so a change to any of them makes
     * Epoxy rebind the row, yet bind reads none of them directly.
     */
    @EpoxyAttribute
    var selectedSizeName: String? = null

    @EpoxyAttribute
    var sizeRecommendData: String? = null

    @EpoxyAttribute
    var brandSizingSwitchStatus: Boolean = false

    @EpoxyAttribute
    var stockAvailable: Boolean? = true

    @EpoxyAttribute
    var selectedColorValue: String? = ""

    @EpoxyAttribute
    var eddClicked: Boolean? = false

    /**
     * Read once when the model is built, so the holder receives whatever setter the provider
     * exposed at that moment.
     */
    val pdpInfoSetter : PDPInfoSetter = pdpInfoProvider.infoSetter

    override fun getDefaultLayout(): Int {
        return R.layout.new_row_pdp_size
    }

    override fun createNewHolder(parent: ViewParent): PDPSizeHolder {
        return PDPSizeHolder(pdpInfoProvider, onSizeClickListener, pdpuiDelegateListener, pdpInfoSetter)
    }

    override fun bind(holder: PDPSizeHolder) {
        super.bind(holder)

        holder.setSizeUi()
    }
}
