/*
 * Backs the rating and review screens. Each public action calls RatingsRepo and posts the outcome,
 * wrapped as DataCallback Success or Error, into a private MutableLiveData that observers reach
 * through a read-only accessor. Rx requests are tracked in compositeDisposable and cleared in
 * onCleared. The image upload instead runs as a coroutine in viewModelScope. Results for per-image
 * actions carry the caller's index, so the UI can tie each outcome to a position.
 */
package com.vallelia.ajio.ratings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.ratings.SingleLiveEvent
import com.vallelia.ajio.ratings.repo.RatingsRepo
import com.vallelia.ajio.ratings.utils.SubRatingAndReviewsType
import com.vallelia.ajio.services.data.ratings.RatingQueryParamters
import com.vallelia.ajio.services.data.ratings.RatingsRequestBody
import com.vallelia.ajio.services.data.ratings.RatingsResponse
import com.vallelia.ajio.services.data.ratings.ReviewQueryParamters
import com.vallelia.ajio.services.data.ratings.ReviewsResponse
import com.vallelia.ajio.services.data.ratings.SubRatingRequestBody
import com.vallelia.ajio.services.data.ratings.SubRatingResponse
import com.vallelia.ajio.services.data.ratings.UploadImageAttributes
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.util.ArrayList
import kotlinx.coroutines.launch

class RatingViewModel : ViewModel() {
    val compositeDisposable = CompositeDisposable()

    /**
     * These accessors run when they are called, not at construction, so they can return backing
     * fields declared further down.
     */
    fun setOrEditRatingObservable(): LiveData<DataCallback<RatingsResponse>> = setOrEditRatingData

    val subRatingsAndReviewsObservable: LiveData<DataCallback<SubRatingAndReviewsType>>
        get() = subRatingsAndReviewsData

    fun deleteReviewImageObservable(): LiveData<Pair<Int, DataCallback<SubRatingResponse>>> = deleteReviewImageData

    fun submitSubRatingObservable(): LiveData<DataCallback<SubRatingResponse>> = submitSubRatingData

    var isSubRatingUpdated = SingleLiveEvent<Boolean>()
    var isRatingUpdated = SingleLiveEvent<Float?>()

    fun uploadReviewImageObservable(): LiveData<Triple<Int, String, DataCallback<ReviewsResponse>>> = uploadReviewImageData

    private val setOrEditRatingData =
        MutableLiveData<DataCallback<RatingsResponse>>()

    private val submitSubRatingData =
        MutableLiveData<DataCallback<SubRatingResponse>>()

    /**
     * Holds the caller's index, the image id returned by the upload, and the response.
     */
    private val uploadReviewImageData =
        MutableLiveData<Triple<Int, String, DataCallback<ReviewsResponse>>>()

    private val subRatingsAndReviewsData =
        MutableLiveData<DataCallback<SubRatingAndReviewsType>>()

    /**
     * Pairs the index passed to deleteReviewImage with its result, so observers know which image
     * the outcome belongs to.
     */
    private val deleteReviewImageData =
        MutableLiveData<Pair<Int, DataCallback<SubRatingResponse>>>()

    fun deleteReviewImage(reviewId: Long, imageId: Long, index: Int) {
        compositeDisposable.add(
            RatingsRepo
                .deleteReviewImage(reviewId, imageId)
                .subscribe(
                    { deleteReviewImageData.value = Pair(index, DataCallback.Success(it)) },
                    { deleteReviewImageData.value = Pair(index, DataCallback.Error(it)) }
                )
        )
    }

    /**
     * An error consumer is passed, even though it is empty, so a failure does not go to the
     * RxJavaPlugins global error handler as OnErrorNotImplementedException.
     */
    fun deleteReviewImageList(reviewId: String, imageIds: ArrayList<String>) {
        // The outcome is not reported to the UI.
        compositeDisposable.add(
            RatingsRepo
                .deleteReviewImageList(reviewId, imageIds)
                .subscribe(
                    { },
                    { }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the current subscriptions but leaves the container usable, unlike
        // dispose().
        if (!compositeDisposable.isDisposed)
            compositeDisposable.clear()
    }

    /**
     * Each call adds a new subscription without cancelling earlier ones, so overlapping calls each
     * post to setOrEditRatingData.
     */
    fun setOrEditRating(requestBody: RatingsRequestBody, queryParameters: RatingQueryParamters) {
        compositeDisposable.add(
            RatingsRepo
                .setOrEditRating(requestBody, queryParameters)
                .subscribe(
                    { setOrEditRatingData.value = DataCallback.Success(it) },
                    { setOrEditRatingData.value = DataCallback.Error(it) }
                )
        )
    }

    fun submitSubRatingAndProductReviewCombined(
        subRatingRequestBody: SubRatingRequestBody,
        queryParameters: ReviewQueryParamters) {
        // Single.zip emits only when both requests succeed. If either one fails, the other is
        // disposed and a single Error is posted. As a result, the DataCallback values inside a
        // posted SubRatingAndReviewsType are always Success.
        compositeDisposable.add(
            Single.zip(
                RatingsRepo.submitUserSubRatings(subRatingRequestBody),
                RatingsRepo.submitReview(queryParameters),
                BiFunction<SubRatingResponse, ReviewsResponse, SubRatingAndReviewsType> { subRatingResponse, reviewsResponse ->
                    SubRatingAndReviewsType(DataCallback.Success(subRatingResponse), DataCallback.Success(reviewsResponse))
                }
            )
                .subscribe(
                    { subRatingsAndReviewsData.value = DataCallback.Success(it) },
                    { subRatingsAndReviewsData.value = DataCallback.Error(it) }
                )
        )
    }


    fun submitUserSubRatings(subRatingRequestBody: SubRatingRequestBody) {
        compositeDisposable.add(
            RatingsRepo
                .submitUserSubRatings(subRatingRequestBody)
                .subscribe(
                    { submitSubRatingData.value = DataCallback.Success(it) },
            { submitSubRatingData.value = DataCallback.Error(it) }
                )
        )
    }

    /**
     * Cancellation comes from viewModelScope ending when the ViewModel is cleared, not from
     * compositeDisposable.
     */
    fun uploadReviewImages(index: Int, queryParameters: ReviewQueryParamters,
                            uploadedImageList : UploadImageAttributes, onProgress: (Float) -> Unit){
        viewModelScope.launch {
            // onProgress is handed to the repo unchanged.
            val (imageId, response) = RatingsRepo.uploadReviewImages(queryParameters, uploadedImageList, onProgress)
            // viewModelScope runs on the main dispatcher, so once the suspend call returns,
            // setting value happens on the main thread, where LiveData requires it.
            uploadReviewImageData.value = Triple(index, imageId, response)
        }
    }
}
