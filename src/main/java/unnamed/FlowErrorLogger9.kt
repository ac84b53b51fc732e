/*
 * Stateless singleton usable as a flow catch handler that only logs the throwable through Timber.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

object FlowErrorLogger9 : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Timber.e(error)
    }
}
