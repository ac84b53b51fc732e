package unnamed

import androidx.paging.CachedPageEventFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects indexed values of type T and passes each one on through pageEventFlow.
 */
class CachedPageEventCollector<T : Any>(
    val pageEventFlow: CachedPageEventFlow<T>
) : FlowCollector<IndexedValue<T>> {

    // Hands each indexed event to the shared flow first, then to the page controller
    override suspend fun emit(value: IndexedValue<T>) {
        pageEventFlow.b.emit(value)
        pageEventFlow.a.b(value)
    }
}
