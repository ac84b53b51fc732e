package com.vallelia.ajio.pdprefresh.repo

import com.vallelia.ajio.services.data.reviewRatings.CustomerReviewsModel
import com.vallelia.ajio.services.data.reviewRatings.UpdateLikeReviewResponse

import retrofit2.Response

/**
 * Both calls may return null as well as an unsuccessful Response, so callers must check for both.
 */
interface CustomerReviewsRepository {
    suspend fun getReviews(
        xTenant: String,
        url: String,
        map: HashMap<String, Any>,
    ): Response<CustomerReviewsModel>?

    suspend fun updateLikesReviews(
        xTenant: String,
        url: String,
        reviewId: Int?,
        emailId: String,
        authToken: String,
    ): Response<UpdateLikeReviewResponse>?

    /** One page of the option's reviews, from the text review list. */
    suspend fun getAllReviewsList(optionCode: String, pageSize: Int, pageNo: Int): Response<CustomerReviewsModel>

    /** Marks the review helpful for the signed-in user. */
    suspend fun updateReviews(reviewId: Int?): Response<UpdateLikeReviewResponse>
}
