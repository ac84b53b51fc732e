/*
 * Logs the throwable through Timber at error level; the collector receiver is ignored.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend inline fun FlowCollector<*>.e(t: Throwable) {
    Timber.e(t)
}
