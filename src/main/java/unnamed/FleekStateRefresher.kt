/*
 * Pushes the feed and explore-brands data currently held back into the view model. Each section is
 * updated only if its state is SUCCESS, and both updates get the same forceRefresh flag and
 * source.
 */
package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.ExploreBrandsViewState
import com.vallelia.ajio.fleek.ui.composable.home.feed.FeedViewState
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

class FleekStateRefresher(
    private val model: FleekViewModel,
    private val forceRefresh: Boolean,
    private val source: String
) {
    suspend fun refresh() {
        val feedState = model.feedViewState.value
        // Any other feed state skips only the feed update, and the brands check still runs.
        if (feedState is FeedViewState.SUCCESS) {
            model.updateFeedData(feedState.feedEngineData, forceRefresh, source)
        }
        val brandsState = model.exploreBrandsViewState.value
        if (brandsState is ExploreBrandsViewState.SUCCESS) {
            model.updateExploreBrandsData(brandsState.exploreBrandsData, forceRefresh, source)
        }
    }
}
