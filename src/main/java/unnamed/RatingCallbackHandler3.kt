/*
 * A single Function1 serves as the success or error callback for three rating requests. Its kind
 * decides both how the incoming value is cast and which view model field receives the result.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.ratings.viewmodel.RatingViewModel

@Suppress("UNCHECKED_CAST")
class RatingCallbackHandler3 (private val viewModel: RatingViewModel, private val kind: Int) :
    Function1<Any, Unit> {

    /**
     * Kinds 0, 2 and 4 treat the argument as a DataCallback, while 1, 3 and every other value
     * treat it as a Throwable. An argument of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> { invoke(p1 as DataCallback<*>) }
            1 -> { invoke(p1 as Throwable) }
            2 -> { invoke(p1 as DataCallback<*>) }
            3 -> { invoke(p1 as Throwable) }
            4 -> { invoke(p1 as DataCallback<*>) }
            else -> {invoke(p1 as Throwable)  }
        }
    }
    /**
     * Kind 0 writes to setOrEditRatingData and kind 2 to subRatingsAndReviewsData. Kind 4, or any
     * other kind reaching here, falls through to submitSubRatingData.
     */
    private fun invoke(dataCallback: DataCallback<*>) {
        when(kind){
            0 -> {
                viewModel.setOrEditRatingData.value = dataCallback
            }
            2 -> {
                viewModel.subRatingsAndReviewsData.value = dataCallback
            }
            else -> {
                viewModel.submitSubRatingData.value = dataCallback
            }
        }

    }

    /**
     * Errors become a result through ApiErrorRepo.handleApiException with a per-request tag, then
     * go to the same field as the matching success kind: 1 pairs with 0, 3 with 2, and the rest
     * with 4.
     */
    private fun invoke(t: Throwable) {
        when(kind) {
            1 -> {
                viewModel.setOrEditRatingData.value =
                    ApiErrorRepo.handleApiException(
                        t,
                        "setEditProductRating"
                    )
            }
            3 -> {
                viewModel.subRatingsAndReviewsData.value =
                    ApiErrorRepo.handleApiException(
                        t,
                        "submitSubRatingProductReview"
                    )
            }
            else -> {
                viewModel.submitSubRatingData.value =
                    ApiErrorRepo.handleApiException(
                        t,
                        "submitUserRatingsReviews"
                    )
            }
        }
    }

}
