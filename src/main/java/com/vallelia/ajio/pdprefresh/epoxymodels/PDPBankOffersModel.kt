/*
 * Shows bank offers on the product page. The holder receives the info provider and the more-offers
 * callback when Epoxy creates it, and each bind calls showOffers with no arguments from the model.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.PDPBankOffersHolder

@EpoxyModelClass
abstract class PDPBankOffersModel(
    val pdpInfoProvider: PDPInfoProvider,
    val moreProductOfferCallback: MoreProductOfferCallback): EpoxyModelWithHolder<PDPBankOffersHolder>() {
    var offersAvailable: Boolean? = false

    override fun getDefaultLayout(): Int {
        return R.layout.pdp_bank_offers_layout
    }

    override fun createNewHolder(parent: ViewParent): PDPBankOffersHolder {
        return PDPBankOffersHolder(
            pdpInfoProvider,
            moreProductOfferCallback)
    }

    override fun bind(holder: PDPBankOffersHolder) {
        super.bind(holder)
        // Unlike OfferModel, nothing is read from the provider here, so what appears depends on
        // the provider the holder was given at creation.
        holder.showOffers()
    }
}
