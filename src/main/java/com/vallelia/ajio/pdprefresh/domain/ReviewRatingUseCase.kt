/*
 * Supplies product review data to the UI: a paged review stream through Paging 3, a single page of
 * reviews and a like update as one-shot flows, and the list of star filter options. Each network
 * call runs on Dispatchers.IO, and its response is mapped on Dispatchers.Default. A successful
 * response with a body becomes DataCallback.onSuccess, and anything else is passed to
 * ApiErrorRepo.handleApiError with an error text. The injected repository and the user information
 * singleton are stored in init.
 */
package com.vallelia.ajio.pdprefresh.domain

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.data.ReviewSortFilterModel
import com.vallelia.ajio.pdprefresh.repo.CustomerReviewsRepository
import com.vallelia.ajio.services.data.reviewRatings.CustomerReviewsModel
import com.vallelia.ajio.services.data.reviewRatings.ProductReview
import com.vallelia.ajio.services.data.reviewRatings.UpdateLikeReviewResponse
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.UiUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Used both as the pager's page size and as the page size handed to ReviewDataReview.
 */
private const val PAGE_SIZE = 20

/**
 * repoPDP is a plain constructor parameter, not a property; init copies it into
 * customerReviewsRepository.
 */
open class ReviewRatingUseCase @Inject constructor(repoPDP: CustomerReviewsRepository){
    val userInformation: UserInformation

    val customerReviewsRepository: CustomerReviewsRepository

    fun getTextReviews(query: HashMap<String, Any>,
                       isImageReview:Boolean? =false): Flow<PagingData<ProductReview>> {
        // initialLoadSize 1 is only the size the pager requests on the first load.
        // ReviewDataReview is also given PAGE_SIZE, so the number actually fetched depends on that
        // class.
        return Pager(config = PagingConfig(
            pageSize = PAGE_SIZE, initialLoadSize = 1)) {
            // The factory runs again on every invalidation, so each refresh gets a new
            // ReviewDataReview with the same query and flag.
            ReviewDataReview(customerReviewsRepository, query, PAGE_SIZE, isImageReview)
        }.flow

    }

    fun getAllReviewsList(pageNo: Int, pageSize: Int, optionCode: String): Flow<DataCallback<CustomerReviewsModel>> = flow {
        // The repository takes its arguments in a different order from this method: optionCode,
        // then pageSize, then pageNo.
        emit(customerReviewsRepository.getAllReviewsList(optionCode, pageSize, pageNo))
    }
        .flowOn(Dispatchers.IO)
        .map { response ->
            val body = response.body()
            if (response.isSuccessful && body != null) {
                DataCallback.onSuccess(body)
            } else {
                // A successful response without a body is reported with a localized "not
                // available" message. A failed response uses the server's error body instead.
                val errorBody: String?
                if (response.isSuccessful) {
                    errorBody = UiUtils.getString(R.string.pdp_details_not_available)
                    Timber.d("Data not present")
                } else {
                    // string() reads the error stream, which can be consumed only once.
                    errorBody = response.errorBody()?.string()
                    Timber.e("ErrorBody: $errorBody")
                }
                ApiErrorRepo.handleApiError(errorBody, response, "OrderDetails", true)
            }
        }.flowOn(Dispatchers.Default)

    /**
     * Produces five unselected entries labelled "5" down to "1". The result is a SnapshotStateList
     * so that Compose recomposes when entries change.
     */
    fun getListOFFilterStars(): SnapshotStateList<ReviewSortFilterModel> {
        val listValues = ArrayList<ReviewSortFilterModel>()
        for (value in 5 downTo 1) {
            listValues.add(ReviewSortFilterModel(value.toString(), false))
        }
        val list = SnapshotStateList<ReviewSortFilterModel>()
        list.addAll(listValues)

        return list
    }

    fun updateReviews(reviewId: Int?): Flow<DataCallback<UpdateLikeReviewResponse>> = flow {
        // Applies the same success and error mapping as getAllReviewsList.
        emit(customerReviewsRepository.updateReviews(reviewId))
    }.flowOn(
        Dispatchers.IO).map { response ->
        val body = response.body()
        if (response.isSuccessful && body != null) {
            DataCallback.onSuccess(body)
        } else {
            val errorBody: String?
            if (response.isSuccessful) {
                errorBody = UiUtils.getString(R.string.pdp_details_not_available)
                Timber.d("Data not present")
            } else {
                errorBody = response.errorBody()?.string()
                Timber.e("ErrorBody: $errorBody")
            }
            ApiErrorRepo.handleApiError(errorBody, response, "OrderDetails", true)
        }
    }.flowOn(Dispatchers.Default)

    /**
     * Both vals have no initializer, so they must be assigned here, and the block runs before any
     * method can use them.
     */
    init {
        userInformation = UserInformation.getInstance(AJIOApplication.getContext())
        customerReviewsRepository = repoPDP
    }

}
