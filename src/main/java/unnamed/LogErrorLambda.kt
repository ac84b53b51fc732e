/*
 * Flow error handler: logs the throwable at debug level via Timber, emitting nothing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LogErrorLambda : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        Timber.d(error)
    }
}
