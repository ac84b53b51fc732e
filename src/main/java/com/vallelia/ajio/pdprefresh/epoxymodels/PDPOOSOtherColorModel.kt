/*
 * Describes the other-colours row with a fixed layout. The holder is created with the colour click
 * listener, the provider and the provider's other-colour list, and each bind asks it to draw the
 * colours.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.PDPOOSOtherColorHolder

@EpoxyModelClass
abstract class PDPOOSOtherColorModel(
    val onColorClickListener: OnColorClickListener,
    val pdpInfoProvider: PDPInfoProvider
) : EpoxyModelWithHolder<PDPOOSOtherColorHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.new_pdp_oos_color_rv
    }

    override fun createNewHolder(parent: ViewParent): PDPOOSOtherColorHolder {
        // The list is read only when a holder is created. Bind does not fetch it again, so a
        // reused holder is given no newer list.
        val list = pdpInfoProvider.getOtherColorList()
        return PDPOOSOtherColorHolder(onColorClickListener, pdpInfoProvider, list)
    }

    override fun bind(holder: PDPOOSOtherColorHolder) {
        super.bind(holder)
        holder.setColourUi()
    }
}
