/*
 * Epoxy model for the price, brand and offers block of a product page. The layout is chosen from
 * the provider's luxe flag. The holder is built with the three callbacks. On each bind, the
 * provider's current promotion data and then its price data are pushed into the holder.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.BrandOfferHolder

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class BrandOfferModel(val pdpInfoProvider: PDPInfoProvider,
                               val onPromotionClickListener: OnPromotionClickListener,
                               val moreProductOfferCallback: MoreProductOfferCallback) : EpoxyModelWithHolder<BrandOfferHolder>() {

	var selectedSizeName: String? = null
	var selectedColorValue: String? = ""
	var eddClicked: Boolean? = false

	override fun getDefaultLayout(): Int {
		// The provider's isLuxe is read each time the layout is requested, not stored in the
		// model.
		return if (pdpInfoProvider.isLuxe) R.layout.luxe_price_brand_layout
		else R.layout.pdp_price_brand_offers_layout
	}

	override fun createNewHolder(parent: ViewParent): BrandOfferHolder {
		return BrandOfferHolder(pdpInfoProvider, onPromotionClickListener, moreProductOfferCallback)
	}

	override fun bind(holder: BrandOfferHolder) {
		// The base bind runs before the holder is filled.
		super.bind(holder)

		// Values are read from pdpInfoProvider at every bind, so rebinding shows whatever the
		// provider holds at that moment.
		holder.setPromotionUi(pdpInfoProvider.promotionOffers, pdpInfoProvider.isOfferBundleAvailable)
		holder.setPriceUi(false, pdpInfoProvider.product?.brandName,
				pdpInfoProvider.product?.name, pdpInfoProvider.currentPrice, pdpInfoProvider.wasPrice)
	}
}
