package com.vallelia.ajio.services.data.ratings

import java.io.Serializable

/**
 * The body of a set/edit rating call: the stars given to one product (sku) of an order, and the
 * screen the rating was given on (a SourcePage name; not sent to the server).
 */
data class RatingsRequestBody(
    var productRating: Float? = null,
    var skuId: String? = null,
    var orderId: String? = null,
    var baseProductId: String? = null,
    @Transient var sourcePage: String? = null
) : Serializable
