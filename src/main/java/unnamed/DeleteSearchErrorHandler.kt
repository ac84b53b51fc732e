package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Flow `catch` handler of a recent-search delete: the error is logged and the flow ends without it. */
class DeleteSearchErrorHandler : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Timber.e(error, "deleteRvEntry failed")
    }
}
