/*
 * Logs the given throwable at error level through Timber.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ErrorLoggingCollector5 {
    suspend fun logError(collector: FlowCollector<*>, error: Throwable) {
        Timber.e(error)
    }
}
