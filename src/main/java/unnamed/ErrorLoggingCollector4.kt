/*
 * Flow error handler that logs the given throwable through Timber at error level.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<*>.errorLoggingCollector4(it: Throwable) {
    Timber.e(it)
}
