/*
 * Inserts a search entry through the repository, logs any upstream failure and discards the
 * emissions; the empty collect only drives the flow.
 */
package unnamed

import com.vallelia.ajio.data.database.entity.SearchEntry
import com.vallelia.ajio.search.data.SearchViewModel
import kotlinx.coroutines.flow.catch

class SearchEntryInserter(val viewModel: SearchViewModel, val entry: SearchEntry) {
    suspend fun insert() {
        viewModel.repository.insertSearch(entry)
            .catch { FlowErrorLogger5().log(it) }
            .collect { }
    }
}
