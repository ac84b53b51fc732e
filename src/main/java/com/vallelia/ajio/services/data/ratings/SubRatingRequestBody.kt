package com.vallelia.ajio.services.data.ratings

import com.vallelia.ajio.services.data.Order.UserSubRating
import java.io.Serializable

/** The answers to a product's sub-rating questions, for one product (sku) of an order. */
data class SubRatingRequestBody(
    var skuId: String? = null,
    var orderId: String? = null,
    var userSubRatings: List<UserSubRating>? = null
) : Serializable
