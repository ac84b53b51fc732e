package com.vallelia.ajio.pdprefresh.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.data.ReviewSortFilterModel
import com.vallelia.ajio.pdprefresh.domain.ReviewRatingUseCase
import com.vallelia.ajio.services.data.reviewRatings.ProductReview
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * The product's reviews on the PDP and the all-reviews screen: paged reviews for the query built
 * from the chosen sort and filters (star ratings, with photos, verified purchase), and marking a
 * review helpful.
 */
@HiltViewModel
class CustomerReviewViewModel @Inject constructor(val repository: ReviewRatingUseCase) : ViewModel() {

    /** The sort options, in the order the sort sheet lists them; the first is the default. */
    val sortItems: List<String> =
        AJIOApplication.getContext().resources.getStringArray(R.array.sort_reviews).toList()

    val selected: MutableState<String> = mutableStateOf(sortItems.firstOrNull() ?: "")

    val sortApplied: MutableState<Boolean> = mutableStateOf(false)
    val filterApplied: MutableState<Boolean> = mutableStateOf(false)

    val reviewWithPhotos: MutableState<Boolean?> = mutableStateOf(false)
    val verifiedPurchase: MutableState<Boolean?> = mutableStateOf(false)

    private val filterStars: SnapshotStateList<ReviewSortFilterModel> = repository.getListOFFilterStars()
    private val filterState: MutableState<List<ReviewSortFilterModel>> = mutableStateOf(filterStars.toList())

    /** The star rows of the filter sheet. */
    val filter: State<List<ReviewSortFilterModel>> get() = filterState

    /** Set after a review was marked helpful; the review cards read it and clear it. */
    private val productUpdateState: MutableState<Boolean> = mutableStateOf(false)

    /** The review last marked helpful; -1 when none is pending. */
    private val reviewIdValue: MutableState<Int?> = mutableStateOf(-1)

    @get:JvmName("productUpdateValue")
    val productUpdate: MutableState<Boolean> get() = productUpdateState

    @JvmField
    val primaryCallbackFlow = MutableSharedFlow<DataCallback<*>>(extraBufferCapacity = 1)

    @JvmField
    val secondaryCallbackFlow = MutableSharedFlow<DataCallback<*>>(extraBufferCapacity = 1)

    /** Every callback the review calls hand back; the screens toast the failures. */
    val errorEvents: Flow<DataCallback<*>> = merge(primaryCallbackFlow, secondaryCallbackFlow)

    private var optionCode: String? = null
    private var pagedReviews: Flow<PagingData<ProductReview>>? = null
    private var pagedQuery: HashMap<String, Any>? = null

    fun getProductUpdate(): MutableState<Boolean> = productUpdateState

    fun getReviewIdValue(): MutableState<Int?> = reviewIdValue

    fun getReviewSortFilterList(): SnapshotStateList<ReviewSortFilterModel> = filterStars

    /** The query for the option's reviews with the chosen sort and filters. */
    fun getQuery(optionCode: String?): HashMap<String, Any> {
        this.optionCode = optionCode
        val query = HashMap<String, Any>()
        query["optionCode"] = optionCode ?: ""
        if (sortApplied.value) {
            query["sortBy"] = sortItems.indexOf(selected.value)
        }
        val ratings = filterStars.filter { it.isSelected == true }.joinToString(",") { it.ratingValue }
        if (ratings.isNotEmpty()) {
            query["rating"] = ratings
        }
        if (reviewWithPhotos.value == true) {
            query["hasImages"] = true
        }
        if (verifiedPurchase.value == true) {
            query["verifiedPurchase"] = true
        }
        return query
    }

    /** The paged reviews for the query; the same query keeps the same pages. */
    fun getReviewsPaginated(query: HashMap<String, Any>): Flow<PagingData<ProductReview>> {
        val current = pagedReviews
        if (current != null && query == pagedQuery) {
            return current
        }
        val flow = repository.getTextReviews(query).cachedIn(viewModelScope)
        pagedQuery = query
        pagedReviews = flow
        return flow
    }

    fun sort(item: String) {
        selected.value = item
        sortApplied.value = sortItems.indexOf(item) > 0
    }

    fun onStarRatingSelect(model: ReviewSortFilterModel) {
        updateFilterData(model)
    }

    /** Flips one star row of the filter sheet. */
    fun updateFilterData(model: ReviewSortFilterModel) {
        val index = filterStars.indexOfFirst { it.ratingValue == model.ratingValue }
        if (index >= 0) {
            filterStars[index] = filterStars[index].copy(isSelected = filterStars[index].isSelected != true)
        }
        filterState.value = filterStars.toList()
        updateFilterApplied()
    }

    /** Selects exactly the star rows of the given ratings (none for an empty list). */
    fun updateFilterList(ratings: List<Int>) {
        for (index in filterStars.indices) {
            val star = filterStars[index]
            filterStars[index] = star.copy(isSelected = ratings.contains(star.ratingValue.toIntOrNull()))
        }
        filterState.value = filterStars.toList()
        updateFilterApplied()
    }

    fun toggleFilterPhotos() {
        updateReviewPhotos(reviewWithPhotos.value != true)
    }

    fun toggleVerifiedPurchase() {
        updateVerifiedPurchase(verifiedPurchase.value != true)
    }

    fun updateReviewPhotos(checked: Boolean) {
        reviewWithPhotos.value = checked
        updateFilterApplied()
    }

    fun updateVerifiedPurchase(checked: Boolean) {
        verifiedPurchase.value = checked
        updateFilterApplied()
    }

    private fun updateFilterApplied() {
        filterApplied.value = filterStars.any { it.isSelected == true } ||
            reviewWithPhotos.value == true || verifiedPurchase.value == true
    }

    /** Marks the review helpful; on success the review cards of that id show it marked. */
    fun updateReviews(reviewId: Int?) {
        viewModelScope.launch {
            repository.updateReviews(reviewId)
                .catch { emit(DataCallback.onError(it)) }
                .collect { callback ->
                    if (callback.status == DataCallback.SUCCESS) {
                        reviewIdValue.value = reviewId
                        productUpdateState.value = true
                    }
                    secondaryCallbackFlow.emit(callback)
                }
        }
    }
}
