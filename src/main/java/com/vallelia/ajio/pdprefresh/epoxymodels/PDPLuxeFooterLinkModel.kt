/*
 * Describes the luxe footer links row with a fixed layout. The click listener is handed to the
 * holder when it is created, and each bind passes the provider's luxeFooterData to it.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.PDPLuxeFooterLinkHolder
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener

@EpoxyModelClass
abstract class PDPLuxeFooterLinkModel(
    val pdpInfoProvider: PDPInfoProvider,
    val luxeFooterClickListener: LuxeFooterClickListener,
) : EpoxyModelWithHolder<PDPLuxeFooterLinkHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.luxe_footer_link_main_view
    }

    override fun createNewHolder(parent: ViewParent): PDPLuxeFooterLinkHolder {
        // Only the listener goes into the holder; pdpInfoProvider is read at bind time instead.
        return PDPLuxeFooterLinkHolder(luxeFooterClickListener)
    }

    override fun bind(holder: PDPLuxeFooterLinkHolder) {
        super.bind(holder)
        holder.setFooterData(pdpInfoProvider.luxeFooterData)
    }
}
