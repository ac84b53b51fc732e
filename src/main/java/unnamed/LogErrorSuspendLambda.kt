/*
 * Flow error handler that logs the throwable at debug level through Timber and emits nothing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

public class LogErrorSuspendLambda() {
    public suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Timber.d(error)
    }
}
