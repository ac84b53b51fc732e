/*
 * Renders the offers row on the product page. Epoxy builds an OfferHolder from the four
 * constructor collaborators, which stay fixed for that holder, and each bind refreshes it with the
 * provider's promotion offers and its bundle flag. Unlike LuxePromoOffersModel, the more-offers
 * callback is a required constructor argument, so no setup is needed before a holder is created.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.OfferHolder

@EpoxyModelClass
abstract class OfferModel(
    val pdpInfoProvider: PDPInfoProvider,
    val onPromotionClickListener: OnPromotionClickListener,
    val moreProductOfferCallback: MoreProductOfferCallback,
    val pdpuiDelegateListener: PDPUIDelegateListener
    ) : EpoxyModelWithHolder<OfferHolder>() {
    var selectedColorValue: String? = ""

    var selectedSizeName: String? = null

    var eddClicked: Boolean? = false

    var earlyAccessSalePDPEnable: Boolean? = false

    var offersAvailable: Boolean? = false

    override fun getDefaultLayout(): Int {
        return R.layout.pdp_offers_layout
    }
    override fun createNewHolder(parent: ViewParent): OfferHolder {
        return OfferHolder(
            pdpInfoProvider,
            onPromotionClickListener,
            moreProductOfferCallback,
            pdpuiDelegateListener
        )
    }

    override fun bind(holder: OfferHolder) {
        super.bind(holder)

        // Offers come from the provider at bind time rather than from the model's own fields, so a
        // rebind picks up any offers loaded since the previous bind.
        holder.setPromotionUi(
            pdpInfoProvider.getPromotionOffers(),
            pdpInfoProvider.isOfferBundleAvailable()
        )
    }

}
