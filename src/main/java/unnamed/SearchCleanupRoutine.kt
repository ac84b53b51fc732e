/*
 * Removes unused search result entries and then old search history.
 */
package unnamed

import com.vallelia.ajio.data.database.dbhelper.SearchRvDaoHelper
import com.vallelia.ajio.launch.viewmodel.SplashViewModel
import kotlinx.coroutines.flow.catch

class SearchCleanupRoutine(private val viewModel: SplashViewModel) {
    suspend fun run() {
        // collect suspends until this flow completes, so history deletion starts only afterwards;
        // catch sends upstream errors to the handler.
        SearchRvDaoHelper.deleteUnUsedSearchRvEntry()
            .catch(SearchRvCatchHandler(null))
            .collect(SearchRvCollector)
        viewModel.searchHistoryRepo.deleteOldSearchHistory()
            .catch(SearchHistoryCatchHandler(null))
            .collect(SearchHistoryCollector)
    }
}
