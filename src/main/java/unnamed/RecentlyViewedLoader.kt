/*
 * Returns a coroutine block that streams recently viewed products for the query from the search
 * repository, sending failures to an error handler and each emission to a collector.
 */
package unnamed

import com.vallelia.ajio.search.data.SearchViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/** Loads the recently viewed products for the search screen. */
fun RecentlyViewedLoader(viewModel: SearchViewModel, query: String) : suspend CoroutineScope.() -> Unit {
    return {
                viewModel.searchRepository
                    .getRecentlyViewedProducts(query, "search screen")
                    .catch(RecentlyViewedErrorHandler(viewModel, 0))
                    .collect(RecentlyViewedCollector(viewModel, 1))
            
    }
}
