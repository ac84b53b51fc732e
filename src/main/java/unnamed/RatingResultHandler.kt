/*
 * Stores an unrated-items result in the view model's live data. Kind 0 casts the argument to a
 * DataCallback and stores it. Any other kind casts it to Throwable and stores what
 * ApiErrorRepo.handleApiException returns.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.viewmodel.HomePageRatingViewModel
import com.vallelia.ajio.services.data.Home.HomePageRatingResponse

class RatingResultHandler(private val viewModel: HomePageRatingViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                viewModel.homePageUnratedItemsLiveData.setValue(o as DataCallback<HomePageRatingResponse>)
            }
            else -> {
                viewModel.homePageUnratedItemsLiveData.setValue(ApiErrorRepo.handleApiException(o as Throwable, "unratedItemRatingsReviews"))
            }
        }
    }
}
