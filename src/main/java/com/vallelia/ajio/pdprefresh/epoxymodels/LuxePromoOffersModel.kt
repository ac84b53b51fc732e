/*
 * Shows promotion offers on luxe product pages. Epoxy creates a LuxePromoOffersHolder from the
 * provider, the promotion listener and the more-offers callback. Each bind then pushes the
 * provider's current promotion offers and bundle flag into that holder.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.LuxePromoOffersHolder

@EpoxyModelClass
abstract class LuxePromoOffersModel(
    val pdpInfoProvider: PDPInfoProvider,
    val onPromotionClickListener: OnPromotionClickListener) : EpoxyModelWithHolder<LuxePromoOffersHolder>() {
    var selectedColorValue: String? = ""

    var selectedSizeName: String? = null

    /**
     * This is set after construction but needed by createNewHolder, which forces it non-null, so
     * it must be assigned before Epoxy creates this model's first holder.
     */
    var moreProductOfferCallback: MoreProductOfferCallback? = null

    override fun getDefaultLayout(): Int {
        return R.layout.luxe_promo_offer_layout
    }
    override fun createNewHolder(parent: ViewParent): LuxePromoOffersHolder {
        return LuxePromoOffersHolder(
            pdpInfoProvider,
            onPromotionClickListener,
            moreProductOfferCallback!!
        )
    }

    override fun bind(holder: LuxePromoOffersHolder) {
        super.bind(holder)
        holder.setPromotionUi(
            pdpInfoProvider.getPromotionOffers(),
            pdpInfoProvider.isOfferBundleAvailable()
        )
    }

}
