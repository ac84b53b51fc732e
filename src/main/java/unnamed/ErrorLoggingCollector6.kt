package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Logs a throwable caught from a flow. */
class ErrorLoggingCollector6 : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        // Only logs; nothing is emitted to the collector and nothing is rethrown.
        Timber.Forest.e(throwable)
    }
}
