package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Catches a failed insert into the closet table: logs it, emits nothing and does not rethrow.
 * The continuation its callers hand in is not used.
 */
class ClosetAddErrorHandler(continuation: Continuation<*>?) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        Timber.e(throwable)
    }
}
