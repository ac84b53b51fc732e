/*
 * Flow error handler that logs the throwable with Timber and emits nothing in its place.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LogErrorCoroutine : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Timber.e(error)
    }
}
