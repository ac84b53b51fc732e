/*
 * Shows the user's unrated items on a home page rating fragment once a rating response arrives.
 * The shimmer is hidden on every call. A valid success shows the items, falls back to the
 * completed-rating view when the user has rated items, or otherwise hides the section; a valid
 * failure hides it too.
 */
package unnamed

import android.view.View

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.fragment.HomePageRatingFragment
import com.vallelia.ajio.services.data.Home.HomePageRatingResponse
import com.vallelia.ajio.utility.AppUtils

import timber.log.Timber

class UnratedItemsCallback(private val fragment: HomePageRatingFragment) : Function1<DataCallback<*>?, Unit> {
    override operator fun invoke(dataCallback: DataCallback<*>?) {
        this.fragment.hideShimmer()
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            // Other statuses and invalid callbacks leave the view as it is after the shimmer is
            // hidden.
            if (dataCallback != null && dataCallback.status == DataCallback.SUCCESS) {
                val homePageRatingResponse: HomePageRatingResponse? = dataCallback.data as HomePageRatingResponse?
                val userUnratedItems = if (homePageRatingResponse != null) homePageRatingResponse.getUserUnratedItems() else null
                // A null response gives a null item list, so it is handled like an empty list.
                if (userUnratedItems != null && !userUnratedItems.isEmpty()) {
                    this.fragment.setDataInView(homePageRatingResponse)
                } else if (this.fragment.hasRatedItems) {
                    this.fragment.createRatingCompletedData()
                } else {
                    val constraintLayout: View? = this.fragment.ratingLayout
                    if (constraintLayout != null) {
                        // GONE, so the rating section takes no layout space.
                        constraintLayout.setVisibility(View.GONE)
                    }
                    val textView: View? = this.fragment.ratingTitleView
                    if (textView != null) {
                        textView.setVisibility(View.GONE)
                    }
                    // This message is logged when there are neither unrated nor rated items, as
                    // well as on failure.
                    Timber.Forest.d("Unrated items not find", *arrayOfNulls<Any>(0))
                }
            } else if (dataCallback != null && dataCallback.status == DataCallback.FAILURE) {
                Timber.Forest.d("Unrated items not find", *arrayOfNulls<Any>(0))
                // Failure hides the same two views as the empty case, after logging.
                val constraintLayout2: View? = this.fragment.ratingLayout
                if (constraintLayout2 != null) {
                    constraintLayout2.setVisibility(View.GONE)
                }
                val textView2: View? = this.fragment.ratingTitleView
                if (textView2 != null) {
                    textView2.setVisibility(View.GONE)
                }
            }
        }
    }
}
