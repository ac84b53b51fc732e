/*
 * Loads all saved search entries and posts each emitted list to savedSearchList. The empty catch
 * ends the flow silently on error, and no value is posted then.
 */
package unnamed

import com.vallelia.ajio.search.data.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class SearchEntriesCollector2(private val viewModel: SearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.searchRepo.loadAllSearchEntries().catch { }
        flow.collect { entries ->
            viewModel.savedSearchList.postValue(entries)
        }
    }
}
