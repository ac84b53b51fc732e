/*
 * Loads one page of the feed: it fills the query parameters, then collects the repository's feed
 * flow for the view model's current page through a FeedCollector.
 */
package unnamed

import com.vallelia.ajio.fleek.utils.Utils
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FeedLoader(private val viewModel: FleekViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        // A new flag for each load, starting false and handed to FeedCollector.
        val isLoadMoreData = Ref.BooleanRef()
        val queryParameters = Utils.fleekQueryParameters
        // Seen post ids are only sent when the first page is loaded over existing items
        if (viewModel.feedItems != null && viewModel.feedItems!!.isNotEmpty() && viewModel.feedPage == 0) {
            queryParameters.seenPostIds = viewModel.getSeenIds("POSTS")
        }
        // collect suspends until the feed flow completes.
        viewModel.repository.getFeedList(viewModel.feedPage, queryParameters).collect(FeedCollector(viewModel, isLoadMoreData))
        return Unit
    }
}
