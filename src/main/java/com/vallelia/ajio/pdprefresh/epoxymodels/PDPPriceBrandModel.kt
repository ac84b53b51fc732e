/*
 * Describes the brand, name and price row, with a luxe or regular layout chosen by isLuxe(). The
 * holder gets the provider and the discover-brand callback when it is created. Each bind gathers
 * the brand, name, current price, was price and a catalog value from the provider and passes them
 * to setPriceUi in a single call.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.PriceBrandHolder

@EpoxyModelClass
abstract class PDPPriceBrandModel(
    val pdpInfoProvider: PDPInfoProvider,
    val discoverBrandCallback: DiscoverBrandCallback
) : EpoxyModelWithHolder<PriceBrandHolder>() {
    var selectedSizeName: String? = null

    var selectedColorValue: String? = ""

    var eddClicked: Boolean? = false


    override fun getDefaultLayout(): Int {
        return if (pdpInfoProvider.isLuxe()) {
            R.layout.pdp_price_brand_layout_luxe
        }else{
            R.layout.pdp_price_brand_layout

        }

    }

    override fun createNewHolder(parent: ViewParent): PriceBrandHolder {
        return PriceBrandHolder(pdpInfoProvider, discoverBrandCallback)
    }

    override fun bind(priceBrandHolder: PriceBrandHolder) {
        super.bind(priceBrandHolder)
        // When getProduct() returns null, the brand, name and catalog value are all null, while
        // both prices still come from the provider.
        val brand = pdpInfoProvider.getProduct()?.brandName
        val name = pdpInfoProvider.getProduct()?.name
        val currentPrice = pdpInfoProvider.getCurrentPrice()
        val wasPrice = pdpInfoProvider.getWasPrice()
        // catalogName takes priority, and catalog is used only when catalogName is null. For
        // example, catalogName null and catalog "X" gives "X".
        var catalogId = pdpInfoProvider.getProduct()?.catalogName
        if (catalogId == null) {
            catalogId = pdpInfoProvider.getProduct()?.catalog
        }
        priceBrandHolder.setPriceUi(false, brand, name, currentPrice, wasPrice, catalogId)
    }
}
