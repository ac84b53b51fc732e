package com.vallelia.ajio.services.data.ratings

import java.io.Serializable

/** The review part of a rating screen's model: the review's images, its text and its id. */
data class ReviewModel(
    var reviewImages: List<String>? = null,
    var description: String? = null,
    var reviewId: String? = null
) : Serializable
