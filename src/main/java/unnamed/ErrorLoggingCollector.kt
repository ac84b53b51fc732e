/*
 * Flow error handler that logs the throwable through Timber and ignores the collector it receives.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ErrorLoggingCollector : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Timber.e(error)
    }
}
