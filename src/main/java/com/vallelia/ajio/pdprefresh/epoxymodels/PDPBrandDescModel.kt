/*
 * Epoxy list model that shows a product page's brand description, picking a luxe or standard
 * layout and handing the info provider and click listener to a holder that fills the view on each
 * bind.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.PDPBrandDescHolder
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener

@EpoxyModelClass
abstract class PDPBrandDescModel(
    val pdpInfoProvider: PDPInfoProvider,
    private val listener: BrandDescriptionClickListener
) : EpoxyModelWithHolder<PDPBrandDescHolder>() {

    var rvBrandDescAvailable: Boolean = false

    override fun getDefaultLayout(): Int {
        // The layout is chosen from the provider's isLuxe() answer.
        return if (pdpInfoProvider.isLuxe()) {
            R.layout.luxe_pdp_brand_desc
        } else {
            R.layout.pdp_brand_desc
        }
    }

    override fun createNewHolder(parent: ViewParent): PDPBrandDescHolder {
        // The parent is not used.
        return PDPBrandDescHolder(pdpInfoProvider, listener)
    }

    override fun bind(holder: PDPBrandDescHolder) {
        super.bind(holder)
        // Runs after super.bind, so the base binding comes first.
        holder.setBrandDesc()
    }
}
