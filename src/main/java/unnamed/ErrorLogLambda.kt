/*
 * Logs a caught flow error through Timber and keeps the latest throwable in e.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ErrorLogLambda(
   private var e: Throwable? = null
) {

    suspend operator fun invoke(collector: FlowCollector<Any>, e: Throwable) {
        this.e = e
        Timber.e(this.e)
    }
}
