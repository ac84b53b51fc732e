/*
 * Adds the back-to-top row. The holder receives the info setter when it is created, and
 * setBackToTopView configures the view on each bind.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.holders.PDPBackToTopHolder

@EpoxyModelClass
abstract class PDPBackToTopModel(val pdpInfoSetter: PDPInfoSetter) : EpoxyModelWithHolder<PDPBackToTopHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.luxe_pdp_back_to_top
    }

    override fun createNewHolder(parent: ViewParent): PDPBackToTopHolder {
        return PDPBackToTopHolder(pdpInfoSetter)
    }

    /**
     * Takes no data from the model, so every bind sets the view up the same way, using the
     * holder's own setter.
     */
    override fun bind(holder: PDPBackToTopHolder) {
        super.bind(holder)
        holder.setBackToTopView()
    }

}
