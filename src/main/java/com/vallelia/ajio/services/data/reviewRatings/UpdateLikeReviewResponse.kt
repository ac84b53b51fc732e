package com.vallelia.ajio.services.data.reviewRatings

/**
 * The answer to marking a review helpful.
 */
data class UpdateLikeReviewResponse(
    val reviewId: Int? = null,
    val message: String? = null
)
