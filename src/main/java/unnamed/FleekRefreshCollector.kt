/*
 * Pushes the view model's current data back into it when a refresh is requested. The feed and the
 * brand page are checked separately, and each is resent with the force flag and source tag only
 * when its state is SUCCESS; a state that is loading or failed is left alone.
 */
package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.brand_page.BrandPageViewState
import com.vallelia.ajio.fleek.ui.composable.home.feed.FeedViewState
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

class FleekRefreshCollector (private val viewModel: FleekViewModel,
                             private val forceRefresh: Boolean,
                             private val sourceTag: String) {

    fun refresh() {
        if (viewModel.feedState.value is FeedViewState.SUCCESS) {
            val successObj: FeedViewState.SUCCESS = viewModel.feedState.value as FeedViewState.SUCCESS
            viewModel.updateFeedEngineData(successObj.getFeedEngineData(), forceRefresh, sourceTag)
        }
        // This is not an else branch, so both updates can run in one call.
        if (viewModel.getBrandPageState().value is BrandPageViewState.SUCCESS) {
            val successObj = viewModel.getBrandPageState().value as BrandPageViewState.SUCCESS
            viewModel.updateBrandPageData(successObj.getBrandPageData(), forceRefresh, sourceTag)
        }
    }
}
