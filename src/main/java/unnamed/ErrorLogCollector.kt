package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ErrorLogCollector {
    // Invoked with the flow's collector and the caught error; only the error is logged
    suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        // The error is neither rethrown nor followed by an emitted value.
        Timber.e(error)
    }
}
