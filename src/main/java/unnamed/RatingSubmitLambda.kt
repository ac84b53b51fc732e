/*
 * Handles the result of a rating submission by first stopping the shimmer. On a valid success it
 * records the submitted rating, stores the returned questions and shows the sub-rating and review
 * views. On failure it clears the old rating, marks the failure and shows an error.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.ratings.fragment.RatingBottomSheetFragment
import com.vallelia.ajio.services.data.ratings.RatingsResponse
import com.vallelia.ajio.services.data.ratings.SourcePage
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class RatingSubmitLambda(private val qbFragment: RatingBottomSheetFragment) : (DataCallback<*>?) -> Unit {
    override fun invoke(callback: DataCallback<*>?) {
        // This runs before the validity check, so the shimmer stops whatever the outcome.
        UiUtils.stopShimmer(qbFragment.nestedScrollPanel)
        if (AppUtils.getInstance().isValidDataCallback(callback)) {
            if (callback != null && callback.status == DataCallback.SUCCESS) {
                qbFragment.oldOverallRating = qbFragment.ratingsReqModel?.productRating
                // A null payload or a missing questionResponse leaves qstResponse null instead of
                // throwing.
                qbFragment.qstResponse = (callback.data as RatingsResponse?)?.questionResponse?.questions
                qbFragment.pdpEditRatingView?.visibility = View.GONE
                qbFragment.subRatingsLayout?.visibility = View.VISIBLE
                qbFragment.subRatingReviewLayout?.visibility = View.VISIBLE
                qbFragment.scrollToThankYouView()
                qbFragment.handleOverallRatingEvent()
                qbFragment.handleSubRatingAndReviewView()
            } else if (callback!!.status == DataCallback.FAILURE) {
                qbFragment.oldOverallRating = null
                qbFragment.isRatingFailed = true
                val rating = qbFragment.getString(R.string.rating_submitted_fail)
                qbFragment.showErrorView(rating)
            }
            // This runs after either branch for PDP sources, so a failure posts null and a success
            // posts the submitted rating.
            if (qbFragment.ratingsReqModel?.sourcePage == SourcePage.PDP.name) {
                qbFragment.ratingViewModel?.isRatingUpdated?.postValue(qbFragment.oldOverallRating)
            }
        }
    }
}
