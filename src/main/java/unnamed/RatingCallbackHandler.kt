/*
 * Handles the result of a rating submission for a RatingBottomSheetFragment. It first publishes
 * the fragment's update status and then acts on the callback status.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.ratings.fragment.RatingBottomSheetFragment
import com.vallelia.ajio.utility.AppUtils

class RatingCallbackHandler(
    val fragment: RatingBottomSheetFragment
) : Function1<DataCallback<Any>?, Unit> {

    override fun invoke(dataCallback: DataCallback<Any>?) {
        val ratingFragment = fragment
        // This post happens on every call, including those whose callback later fails validation.
        ratingFragment.ratingViewModel?.isRatingUpdated?.postValue(ratingFragment.ratingUpdateStatus)
        when {
            // Only a valid callback is acted on: SUCCESS logs the event and handles the page
            // source, FAILURE clears the sub-rating flag and dismisses, and any other status does
            // nothing.
            AppUtils.getInstance().isValidDataCallback(dataCallback) -> when {
                (dataCallback?.status == DataCallback.SUCCESS) -> with(fragment) {
                    logSubmitReviewEvent()
                    handlePageSource()
                }
                (dataCallback!!.status == DataCallback.FAILURE) -> with(fragment) {
                    ratingViewModel?.isSubRatingUpdated?.postValue(false)
                    dismiss()
                }
            }
        }
    }
}
