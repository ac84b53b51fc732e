/*
 * Logs a flow error at Timber debug level and ignores the collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ErrorLoggingCollector2 {
    suspend fun collect(collector: FlowCollector<*>, error: Throwable) {
        Timber.d(error)
    }
}
