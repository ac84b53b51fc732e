/*
 * Renders the colour selector row. The holder is created once with the click listener. Each bind
 * reads the colour list, the selected colour and the selection-1 name from the info provider, so
 * the row shows the provider's state at bind time.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.PDPColorHolder

@EpoxyModelClass
abstract class PDPColorModel(val onColorClickListener: OnColorClickListener, val pdpInfoProvider: PDPInfoProvider) : EpoxyModelWithHolder<PDPColorHolder>() {

    var selectedColorValue: String? = ""

    override fun getDefaultLayout(): Int {
        return R.layout.new_pdp_color_rv
    }

    override fun createNewHolder(parent: ViewParent): PDPColorHolder {
        return PDPColorHolder(onColorClickListener)
    }

    override fun bind(holder: PDPColorHolder) {
        super.bind(holder)
        holder.setColourUi(pdpInfoProvider.getColorList(), pdpInfoProvider.getSelectedColor(), pdpInfoProvider.getSelection1Name())
    }
}
