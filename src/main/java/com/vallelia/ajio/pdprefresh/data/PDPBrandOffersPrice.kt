/*
 * Mutable holder for a product's was and current price, bundle and exclusive flags, brand and
 * product names, and promotion list.
 */
package com.vallelia.ajio.pdprefresh.data

import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.Product.ProductPromotion

class PDPBrandOffersPrice {
    var wasPrice: Price? = null
    var currentPrice: Price? = null
    var isBundleOffersAvailable: Boolean = false
    var isExclusive: Boolean = false
    var brandName: String = ""
    var prodName: String = ""
    var productPromotions: ArrayList<ProductPromotion>? = ArrayList()
}
