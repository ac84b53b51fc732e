/*
 * Stores the URL against the search query in the search database. Collecting with an empty body
 * only runs the flow, and the empty catch swallows errors.
 */
package unnamed

import com.vallelia.ajio.plp.data.NewPlpViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class SearchUrlUpdater(
    private val viewModel: NewPlpViewModel,
    private val query: String,
    private val url: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.searchDBRepo.updateSearchWithUrl(query, url).catch { }
        flow.collect { }
    }
}
