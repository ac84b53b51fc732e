package com.vallelia.ajio.pdprefresh.repo

import com.vallelia.ajio.services.data.reviewRatings.CustomerReviewsModel
import com.vallelia.ajio.services.data.reviewRatings.UpdateLikeReviewResponse
import com.vallelia.ajio.services.network.api.CustomerReviewsApi

import javax.inject.Inject

import retrofit2.Response

/**
 * Passes calls straight through to CustomerReviewsApi, with no caching or mapping.
 */
class CustomerReviewsRepositoryImpl @Inject constructor(
    reviewService: CustomerReviewsApi
) :
    CustomerReviewsRepository {

    private val customerReviewsApi: CustomerReviewsApi

    init {
        this.customerReviewsApi = reviewService
    }
    override suspend fun getReviews(
        xTenant: String,
        url: String,
        map: HashMap<String, Any>
    ): Response<CustomerReviewsModel>? {
        return customerReviewsApi.getReviews(xTenant, url, map)
    }

    override suspend fun updateLikesReviews(
        xTenant: String,
        url: String,
        reviewId: Int?,
        emailId: String,
        authToken: String
    ): Response<UpdateLikeReviewResponse>? {
        // The API takes arguments in a different order from this method: url, xTenant, authToken,
        // emailId, reviewId. Keep this order if either signature changes.
        return customerReviewsApi.updateLikesReviews(url, xTenant, authToken,emailId,reviewId)
    }
}
