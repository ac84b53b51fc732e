package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Catches a failed sync of the closet table with the server's closet: logs it, emits nothing and
 * does not rethrow. The continuation its callers hand in is not used.
 */
class ClosetSyncErrorHandler(continuation: Continuation<*>?) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        Timber.e(throwable)
    }
}
