/*
 * Implements CustomerReviewsRepository by forwarding calls to the injected CustomerReviewsApi.
 * getReviews and updateLikesReviews pass the caller's tenant and URL straight through.
 * getAllReviewsList and updateReviews build their URLs with UrlHelper and always send the AJIO
 * tenant.
 */
package com.vallelia.ajio.pdprefresh.repo

import com.vallelia.ajio.services.data.reviewRatings.CustomerReviewsModel
import com.vallelia.ajio.services.data.reviewRatings.UpdateLikeReviewResponse
import com.vallelia.ajio.services.network.api.CustomerReviewsApi

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.utils.ApiConstant
import javax.inject.Inject

import retrofit2.Response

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
        // The API takes its arguments in a different order from this method's parameters: url,
        // tenant, token, email, then review id.
        return customerReviewsApi.updateLikesReviews(url, xTenant, authToken,emailId,reviewId)
    }

    override suspend fun getAllReviewsList(
        optionCode: String,
        pageSize: Int,
        pageNo: Int
    ): Response<CustomerReviewsModel> {
        val url = UrlHelper.getInstance().getApiUrl(ApiConstant.SECTION_REVIEWS, ApiConstant.KEY_TEXT_REVIEW_LIST)
        // For example, optionCode "X", pageSize 10 and pageNo 2 send the query keys optionCode,
        // pageSize and pageNumber with those values.
        val query = hashMapOf<String, Any>("optionCode" to optionCode, "pageSize" to pageSize, "pageNumber" to pageNo)
        return customerReviewsApi.getReviews(TENANT, url, query)
    }

    override suspend fun updateReviews(reviewId: Int?): Response<UpdateLikeReviewResponse> {
        val userInformation = UserInformation.getInstance(AJIOApplication.getContext())
        // The review id goes into the URL builder and is also passed to the API call.
        val url = UrlHelper.getInstance().getApiUrl(ApiConstant.SECTION_REVIEWS, ApiConstant.KEY_REVIEW_LIKE, reviewId)
        // A missing email is sent as an empty string, while the auth token is passed exactly as
        // UserInformation holds it.
        return customerReviewsApi.updateLikesReviews(url, TENANT, userInformation.authToken, userInformation.userEmailId ?: "", reviewId)
    }

    companion object {
        const val TENANT = "AJIO"
    }
}
