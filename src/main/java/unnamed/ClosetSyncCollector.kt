package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Shared, stateless collector of the closet sync's result: it only logs.
 */
object ClosetSyncCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        Timber.d("sync closet data success")
    }
}
