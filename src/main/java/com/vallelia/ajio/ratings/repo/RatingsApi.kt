/*
 * Declares the Retrofit calls of the ratings service; every call takes its full url and
 * Authorization header from the caller. All calls but the upload return an RxJava Single of
 * Response, so an HTTP error status arrives as a Response rather than as an error of the Single;
 * the upload is a suspend function returning a Response directly.
 */
package com.vallelia.ajio.ratings.repo

import com.vallelia.ajio.services.data.Home.HomePageRatingResponse
import com.vallelia.ajio.services.data.ratings.RatingsRequestBody
import com.vallelia.ajio.services.data.ratings.RatingsResponse
import com.vallelia.ajio.services.data.ratings.ReviewsResponse
import com.vallelia.ajio.services.data.ratings.SubRatingRequestBody
import com.vallelia.ajio.services.data.ratings.SubRatingResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The ratings and reviews service: rate a product, answer its sub-ratings, review it, its images. */
interface RatingsApi {

    /**
     * The stars go in the body and any other parameters in the query map.
     */
    @POST
    fun setOrEditRating(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Body body: RatingsRequestBody,
        @QueryMap query: Map<String, String>
    ): Single<Response<RatingsResponse>>

    @POST
    fun submitUserSubRatings(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Body body: SubRatingRequestBody
    ): Single<Response<SubRatingResponse>>

    /**
     * The review is sent through query parameters alone, with no body.
     */
    @POST
    fun submitReview(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @QueryMap query: Map<String, String>
    ): Single<Response<ReviewsResponse>>

    /**
     * One image, addressed by the url alone.
     */
    @DELETE
    fun deleteReviewImage(
        @Url url: String,
        @Header("Authorization") authToken: String
    ): Single<Response<SubRatingResponse>>

    /**
     * Retrofit does not allow a body on DELETE, so HTTP with hasBody is used to send the list of
     * image ids as the body.
     */
    @HTTP(method = "DELETE", hasBody = true)
    fun deleteReviewImageList(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Body imageIds: List<String>
    ): Single<Response<SubRatingResponse>>

    /**
     * Multipart sends the image as one part; being suspend, this must be called from a coroutine.
     */
    @Multipart
    @POST
    suspend fun uploadReviewImage(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @QueryMap query: Map<String, String>,
        @Part image: MultipartBody.Part
    ): Response<ReviewsResponse>

    /**
     * The unrated purchases, filtered by the query map.
     */
    @GET
    fun getUnratedItems(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @QueryMap query: Map<String, String>
    ): Single<Response<HomePageRatingResponse>>
}
