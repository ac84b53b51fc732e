package com.vallelia.ajio.services.data.fleek.feedModel

import com.vallelia.ajio.services.data.Product.ProductImage

/**
 * A product (or other resource) shown in a feed post. Prices come as the server's price blocks;
 * discountPercent is a display string.
 */
data class Resource(
    var id: String? = null,
    var code: String? = null,
    var name: String? = null,
    var description: String? = null,
    var type: String? = null,
    var resourceUrl: String? = null,
    var images: List<ProductImage>? = null,
    var price: WasPriceData? = null,
    var offerPrice: WasPriceData? = null,
    var wasPriceData: WasPriceData? = null,
    var discountPercent: String? = null,
    var logo: String? = null,
    var motto: String? = null,
    /** The post a story resource opens, when the server sends it. */
    var postData: Component? = null
)
