/*
 * Epoxy model for the product details card, with a luxe or regular layout chosen by the provider's
 * flag. It stores no data of its own: every bind queries the provider again, so the card follows
 * whichever size is selected at that moment.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.PDPProductDetailsHolder

@EpoxyModelClass
abstract class PDPProductDetailsModel(val pdpInfoProvider: PDPInfoProvider)
    : EpoxyModelWithHolder<PDPProductDetailsHolder>() {

    override fun getDefaultLayout(): Int {
        return if (pdpInfoProvider.isLuxe) {
            R.layout.luxe_new_product_detail_card
        } else {
            R.layout.new_product_detail_card
        }
    }

    override fun createNewHolder(parent: ViewParent): PDPProductDetailsHolder {
        return PDPProductDetailsHolder(pdpInfoProvider)
    }

    override fun bind(holder: PDPProductDetailsHolder) {
        super.bind(holder)
        // The selected size code is read first and passed in, so the description data matches that
        // size.
        holder.setProductDetailsUi(pdpInfoProvider.getDescriptionDataList(pdpInfoProvider.getSelectedSizeCode()))
    }
}
