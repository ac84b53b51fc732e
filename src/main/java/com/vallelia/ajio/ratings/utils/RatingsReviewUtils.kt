/*
 * Turns a possibly null UserReviewModel into a ReviewModel holding its review text, its id and the
 * images AppUtils pulls from it.
 */
package com.vallelia.ajio.ratings.utils

import com.vallelia.ajio.services.data.ratings.ReviewModel
import com.vallelia.ajio.services.data.ratings.UserReviewModel
import com.vallelia.ajio.utility.AppUtils

object RatingsReviewUtils {

    /**
     * Returns null when review is null; otherwise it builds a new ReviewModel on every call.
     */
    fun getReviewModel(review: UserReviewModel?): ReviewModel? {
        var reviewModel: ReviewModel? = null
        review?.let {
            val description = review.reviewText
            val reviewId = review.reviewId
            val reviewImages = AppUtils.getInstance().getReviewImages(it)
            reviewModel = ReviewModel(reviewImages, description, reviewId)
        }
        return reviewModel
    }
}
