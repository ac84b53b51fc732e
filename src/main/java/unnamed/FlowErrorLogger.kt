@file:Suppress("SUPERTYPE_IS_EXTENSION_FUNCTION_TYPE")
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Flow catch handler that logs the error
class FlowErrorLogger : (suspend FlowCollector<Any?>.(Throwable) -> Unit) {
    /**
     * Emits nothing and does not rethrow, so collection ends quietly after the error is logged.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        Timber.e(error)
    }
}
