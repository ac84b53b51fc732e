/*
 * Handles a flow failure by logging the throwable at debug level, emitting nothing downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FlowErrorLogger4 : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        Timber.d(throwable)
    }
}
