/*
 * Declares two suspend Retrofit calls, each to a full url with an X-Tenant header, returning the
 * Response so the caller checks the status.
 */
package com.vallelia.ajio.services.network.api

import com.vallelia.ajio.services.data.reviewRatings.CustomerReviewsModel
import com.vallelia.ajio.services.data.reviewRatings.UpdateLikeReviewResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The product reviews service: one page of a product's reviews, and marking a review helpful.
 */
interface CustomerReviewsApi {

    /**
     * Sends no Authorization header. Each map value becomes its query value through the converter,
     * by default its toString.
     */
    @GET
    suspend fun getReviews(
        @Header("X-Tenant") xTenant: String,
        @Url url: String,
        @QueryMap map: HashMap<String, Any>
    ): Response<CustomerReviewsModel>

    /**
     * The email and review id travel as query values, not in a body.
     */
    @PUT
    suspend fun updateLikesReviews(
        @Url url: String,
        @Header("X-Tenant") xTenant: String,
        @Header("Authorization") authToken: String,
        @Query("emailId") emailId: String,
        @Query("reviewId") reviewId: Int?
    ): Response<UpdateLikeReviewResponse>
}
