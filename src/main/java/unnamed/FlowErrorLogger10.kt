/*
 * Logs the given throwable at error level through Timber and emits nothing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class FlowErrorLogger10 {
    suspend operator fun FlowCollector<*>.invoke(e: Throwable) {
        Timber.e(e)
    }
}
