package com.vallelia.ajio.services.data.ratings

import java.io.Serializable

/** A user's written review of a product (on an order's rating or a PDP review): its id and text. */
data class UserReviewModel(
    var reviewId: String? = null,
    var reviewText: String? = null
) : Serializable
