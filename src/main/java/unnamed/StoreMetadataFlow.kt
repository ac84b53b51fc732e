/*
 * Fetches store metadata for one store, category and sort key and emits it once; if the fetch
 * throws, nothing is emitted.
 */
package unnamed

import com.vallelia.ajio.search.domain.SearchUseCases

import kotlinx.coroutines.flow.FlowCollector

class StoreMetadataFlow(
    private val useCases: SearchUseCases,
    private val storeId: String,
    private val categoryId: String,
    private val sortKey: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(
            useCases.searchNetworkRepos.getStoreMetadata(storeId, categoryId, sortKey)
        )
    }
}
