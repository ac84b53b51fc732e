/*
 * Logs each throwable it receives through Timber at error level and leaves the collector
 * untouched.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ErrorLogger4 constructor() : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>,
        cause: Throwable) {
        Timber.e(cause)
    }
}
