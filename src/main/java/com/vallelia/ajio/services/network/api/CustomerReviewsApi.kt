package com.vallelia.ajio.services.network.api

import com.vallelia.ajio.services.data.reviewRatings.CustomerReviewsModel
import com.vallelia.ajio.services.data.reviewRatings.UpdateLikeReviewResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The product reviews service: a page of a product's reviews, and liking a review. */
interface CustomerReviewsApi {

    /** The reviews page [url] with its filters, sort and page in [map]. */
    @GET
    suspend fun getReviews(
        @Header("x-tenant") xTenant: String,
        @Url url: String,
        @QueryMap map: HashMap<String, Any>
    ): Response<CustomerReviewsModel>?

    /** Marks review [reviewId] as liked by the user [emailId]. */
    @POST
    suspend fun updateLikesReviews(
        @Url url: String,
        @Header("x-tenant") xTenant: String,
        @Header("Authorization") authToken: String,
        @Query("emailId") emailId: String,
        @Query("reviewId") reviewId: Int?
    ): Response<UpdateLikeReviewResponse>?
}
