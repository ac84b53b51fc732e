/*
 * Wraps the ratings and reviews endpoints. Each call builds its URL through UrlHelper from a
 * ratings or reviews section key, adds a bearer token read from the stored user, and goes through
 * the RatingsApi created on first use. The Rx calls all share the body() extension, which unwraps
 * the Response and sets the threads. The image upload is a suspend call instead: it switches to
 * the IO dispatcher for the request and folds every outcome into a DataCallback rather than
 * throwing. Upload progress comes from ProgressRequestBody.writeTo, which OkHttp calls while it
 * sends the multipart part.
 */
package com.vallelia.ajio.ratings.repo

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.ratings.constants.LAST_X_DAYS_UNRATED_ORDERS
import com.vallelia.ajio.services.data.Home.HomePageRatingResponse
import com.vallelia.ajio.services.data.ratings.RatingQueryParamters
import com.vallelia.ajio.services.data.ratings.RatingsRequestBody
import com.vallelia.ajio.services.data.ratings.RatingsResponse
import com.vallelia.ajio.services.data.ratings.ReviewQueryParamters
import com.vallelia.ajio.services.data.ratings.ReviewsResponse
import com.vallelia.ajio.services.data.ratings.SubRatingRequestBody
import com.vallelia.ajio.services.data.ratings.SubRatingResponse
import com.vallelia.ajio.services.data.ratings.UploadImageAttributes
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import com.vallelia.ajio.services.utils.ApiConstant
import com.vallelia.ajio.utility.ServiceUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import retrofit2.HttpException
import retrofit2.Response
import java.io.File
import java.util.ArrayList

/**
 * The ratings and reviews calls of the rating sheet. The Rx calls run on the io scheduler and
 * answer on the main thread (the view model sets LiveData values there); an unsuccessful response
 * or an empty body fails the Single with an HttpException.
 */
object RatingsRepo {

    /**
     * Built on first use, so the connector is not touched until a ratings call is made.
     */
    private val ratingsApi: RatingsApi by lazy { AjioApiConnector.getRatingsApi() }

    /**
     * Read again on every call, so a token that changes between calls is picked up by the next
     * request.
     */
    private fun authToken(): String =
        "Bearer ${ServiceUtil.getToken(UserInformation.getInstance(AJIOApplication.getContext()))}"

    /**
     * subscribeOn moves the whole upstream to the io scheduler, including the Retrofit call, even
     * though it comes after map; only delivery to subscribers moves to the main thread.
     */
    private fun <T : Any> Single<Response<T>>.body(): Single<T> =
        map { response ->
            val body = response.body()
            // HttpException keeps the Response, so a subscriber can still read the status code and
            // the error body.
            if (response.isSuccessful && body != null) body else throw HttpException(response)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun setOrEditRating(requestBody: RatingsRequestBody, queryParameters: RatingQueryParamters): Single<RatingsResponse> {
        val url = UrlHelper.getInstance().getApiUrl(ApiConstant.SECTION_RATINGS, ApiConstant.KEY_SET_RATINGS_V1)
        // The request body carries the rating, and the query parameters go as a map built by
        // toQueryMap.
        return ratingsApi.setOrEditRating(url, authToken(), requestBody, queryParameters.toQueryMap()).body()
    }

    /** The shopper's bought products not rated yet, from the orders of the last [lastXDaysOrder] days. */
    fun getHomePageUnratedItems(lastXDaysOrder: String): Single<HomePageRatingResponse> {
        // The user id is put into the URL path, so it is read from the stored UserInformation at
        // call time.
        val url = UrlHelper.getInstance().getApiUrl(ApiConstant.SECTION_RATINGS, ApiConstant.KEY_UNRATED_ITEMS_V1,
            UserInformation.getInstance(AJIOApplication.getContext()).userId)
        // The day window is sent as one query parameter under LAST_X_DAYS_UNRATED_ORDERS; for
        // example "30" asks for the orders of the last 30 days.
        return ratingsApi.getUnratedItems(url, authToken(), mapOf(LAST_X_DAYS_UNRATED_ORDERS to lastXDaysOrder)).body()
    }

    fun submitUserSubRatings(subRatingRequestBody: SubRatingRequestBody): Single<SubRatingResponse> {
        val url = UrlHelper.getInstance().getApiUrl(ApiConstant.SECTION_RATINGS, ApiConstant.KEY_SUBMIT_SUBRATINGS)
        return ratingsApi.submitUserSubRatings(url, authToken(), subRatingRequestBody).body()
    }

    fun submitReview(queryParameters: ReviewQueryParamters): Single<ReviewsResponse> {
        val url = UrlHelper.getInstance().getApiUrl(ApiConstant.SECTION_REVIEWS, ApiConstant.KEY_SET_REVIEWS)
        // The review is sent only as query parameters, with no request body.
        return ratingsApi.submitReview(url, authToken(), queryParameters.toQueryMap()).body()
    }

    fun deleteReviewImage(reviewId: Long, imageId: Long): Single<SubRatingResponse> {
        // Both the review id and the image id become path parts of the URL.
        val url = UrlHelper.getInstance()
            .getApiUrl(ApiConstant.SECTION_REVIEWS, ApiConstant.KEY_DELETE_REVIEW_IMAGES, reviewId, imageId)
        return ratingsApi.deleteReviewImage(url, authToken()).body()
    }

    fun deleteReviewImageList(reviewId: String, imageIds: ArrayList<String>): Single<SubRatingResponse> {
        // Uses the same URL key as deleteReviewImage, but only the review id goes in the path; the
        // image ids are handed to the API call separately.
        val url = UrlHelper.getInstance()
            .getApiUrl(ApiConstant.SECTION_REVIEWS, ApiConstant.KEY_DELETE_REVIEW_IMAGES, reviewId)
        return ratingsApi.deleteReviewImageList(url, authToken(), imageIds).body()
    }

    /**
     * Uploads one review image, telling onProgress the share sent so far (0 to 1). Answers the
     * image's id with the outcome, so the caller can match it to the image.
     */
    suspend fun uploadReviewImages(
        queryParameters: ReviewQueryParamters,
        image: UploadImageAttributes,
        onProgress: (Float) -> Unit
    ): Pair<String, DataCallback<ReviewsResponse>> {
        // There are three outcomes: onSuccess with the body, onFailed with a DataError built by
        // ApiErrorRepo from the failed response, or onError with any exception thrown while
        // building the part, the URL or the request.
        val result: DataCallback<ReviewsResponse> = try {
            // The path comes from the image itself first and from its fileInfo otherwise.
            val file = File(image.filePath ?: image.fileInfo?.filePath ?: "")
            // The form field is named "file". Its file name prefers the name in fileInfo and falls
            // back to the file's own name.
            val part = MultipartBody.Part.createFormData(
                "file", image.fileInfo?.fileName ?: file.name,
                ProgressRequestBody(file, "image/*".toMediaTypeOrNull(), onProgress)
            )
            // Uses the same reviews key as submitReview, with an extra "images" path part.
            val url = UrlHelper.getInstance().getApiUrl(ApiConstant.SECTION_REVIEWS, ApiConstant.KEY_SET_REVIEWS, "images")
            // Only the network call moves to the IO dispatcher; the response is read back on the
            // caller's dispatcher.
            val response = withContext(Dispatchers.IO) {
                ratingsApi.uploadReviewImage(url, authToken(), queryParameters.toQueryMap(), part)
            }
            val body = response.body()
            if (response.isSuccessful && body != null) {
                DataCallback.onSuccess(body)
            } else {
                DataCallback.onFailed(ApiErrorRepo.getApiError(response, "uploadReviewImage", true))
            }
        } catch (e: Exception) {
            DataCallback.onError(e)
        }
        // The image id is returned with failures too, so the caller can tell which image's upload
        // failed.
        return Pair(image.id, result)
    }

    /** A file body that reports how much of it has been written. */
    private class ProgressRequestBody(
        private val file: File,
        private val mediaType: MediaType?,
        private val onProgress: (Float) -> Unit
    ) : RequestBody() {

        override fun contentType(): MediaType? = mediaType

        /**
         * The file's size is both the declared length and the divisor for the progress share.
         */
        override fun contentLength(): Long = file.length()

        /**
         * Each call reads the file from its start, so if the body is written again, progress
         * restarts from 0. onProgress runs on the thread that writes the request, not the main
         * thread.
         */
        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            var written = 0L
            file.source().use { source ->
                while (true) {
                    // Reads at most 8192 bytes straight into the sink's buffer; -1 marks the end
                    // of the file.
                    val read = source.read(sink.buffer, 8192L)
                    if (read == -1L) break
                    written += read
                    // Flushing after each chunk pushes it onward, so the reported share follows
                    // the bytes handed on rather than the bytes sitting in the buffer.
                    sink.flush()
                    // For example, a 20000-byte file reports about 0.41, 0.82 and 1.0 after chunks
                    // of 8192, 8192 and 3616 bytes. An empty file reports nothing, which avoids
                    // dividing by zero.
                    if (total > 0) onProgress(written.toFloat() / total)
                }
            }
        }
    }
}
