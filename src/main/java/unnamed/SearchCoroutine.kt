/*
 * Fetches store info for a search query as a flow and feeds its values and errors into
 * SearchViewModel handlers, both with mode 2.
 */
package unnamed

import com.vallelia.ajio.search.data.SearchViewModel

import kotlinx.coroutines.flow.catch

class SearchCoroutine(val viewModel : SearchViewModel, val queryParameter : String) {
    suspend fun run() {
        // Suspends until the flow completes.
        return viewModel.searchRepository.getStoreInfo(queryParameter,"search screen")
                .catch (SearchViewModelCatchHandler(viewModel, null, 2))
                .collect (SearchViewModelCollector(viewModel,2))
    }
}
