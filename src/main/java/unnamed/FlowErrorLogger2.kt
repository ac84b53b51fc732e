/*
 * Logs the throwable passed to this suspend (collector, cause) callback through Timber, without
 * emitting anything or rethrowing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class FlowErrorLogger2 : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        Timber.e(cause)
    }
}
