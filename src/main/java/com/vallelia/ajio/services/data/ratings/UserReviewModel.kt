package com.vallelia.ajio.services.data.ratings

import java.io.Serializable

/** A user's review of a product (on an order's rating or a PDP review): its id, text and photos' urls. */
data class UserReviewModel(
    var reviewId: String? = null,
    var reviewText: String? = null,
    var reviewImages: List<String>? = null
) : Serializable
