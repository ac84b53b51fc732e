package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/**
 * The products the server finds similar to one product (the details page's "similar to" rail),
 * with the sale's price-reveal times when a sale is on. Either may be null.
 */
class SimilarProducts : Serializable {
    var similarProducts: List<Product>? = null
    var priceRevealMetaInfo: PriceRevealMetaInfo? = null
}
