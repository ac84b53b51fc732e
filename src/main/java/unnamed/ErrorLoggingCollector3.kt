/*
 * Logs a flow's throwable through Timber at error level and emits no value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ErrorLoggingCollector3 {
    internal suspend operator fun FlowCollector<Any?>.invoke(it: Throwable) {
        Timber.e(it)
    }
}
