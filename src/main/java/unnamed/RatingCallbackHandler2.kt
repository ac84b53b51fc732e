/*
 * Handles the unrated-products response for RatingFeedbackFragment, stopping the shimmer on every
 * call. For a valid callback, a non-empty item list makes the rating list visible and fills it. An
 * empty result or a FAILURE status shows the empty view and hides the rating container. Other
 * statuses leave the views as they are.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.ratings.fragment.RatingFeedbackFragment
import com.vallelia.ajio.services.data.Home.HomePageRatingResponse
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import timber.log.Timber

class RatingCallbackHandler2(val fragment: RatingFeedbackFragment) : (DataCallback<HomePageRatingResponse>?) -> Unit {

    override fun invoke(dataCallback: DataCallback<HomePageRatingResponse>?) {
        // Stopped before validation, so the loading shimmer also ends when the callback is
        // rejected.
        UiUtils.stopShimmer(this.fragment.shimmerView)
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            if (dataCallback != null && dataCallback.status == DataCallback.SUCCESS) {
                val homePageRatingResponse = dataCallback.data
                val listOfUnratedProduct = homePageRatingResponse?.userUnratedItems
                // A null response, or a null or empty list, falls through to the empty-state
                // branch.
                if (listOfUnratedProduct != null && listOfUnratedProduct.isNotEmpty()) {
                    this.fragment.ratingItemsView?.visibility = View.VISIBLE
                    this.fragment.setDataInView(listOfUnratedProduct)
                } else {
                    this.fragment.emptyView?.visibility = View.VISIBLE
                    this.fragment.ratingContainerView?.visibility = View.GONE
                }
            } else if (dataCallback!!.status == DataCallback.FAILURE) {
                Timber.d("Error is :" + dataCallback.error?.errorMessage)
                this.fragment.emptyView?.visibility = View.VISIBLE
                this.fragment.ratingContainerView?.visibility = View.GONE
            }
        }
    }
}
