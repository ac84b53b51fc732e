/*
 * Turns an upstream Throwable into a ResourceHandler.Error carrying its message, which may be
 * null, and emits it so the flow reports failure as a value.
 */
package unnamed

import com.vallelia.ajio.fleek.utils.ResourceHandler
import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitLambda {
    suspend operator fun invoke(collector: FlowCollector<Any?>, it: Throwable) {
        val resourceHandler = ResourceHandler.Error<Any>(it.message)
        collector.emit(resourceHandler)
    }
}
