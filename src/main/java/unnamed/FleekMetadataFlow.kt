/*
 * Gets store metadata for the given store, session and user from the repository and emits it once
 * to the collector.
 */
package unnamed

import com.vallelia.ajio.fleek.domain.FleekUseCase

import kotlinx.coroutines.flow.FlowCollector

suspend fun FleekUseCase.FleekMetadataFlow(
    storeId: String,
    sessionId: String,
    userId: String,
    collector: FlowCollector<Any?>
) {
    collector.emit(repository.getStoreMetadata(storeId, sessionId, userId))
}
