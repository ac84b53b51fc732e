/*
 * Handles a flow failure: reports the throwable to ApiErrorRepo under brandPageApi, then emits a
 * ResourceHandler.Error carrying its message, which may be null, to the given collector.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.fleek.utils.ResourceHandler
import kotlinx.coroutines.flow.FlowCollector

class ErrorFlowCollectorLambda() : suspend (FlowCollector<Any?>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
      ApiErrorRepo.handleApiException<Any>(error, "brandPageApi", true, "", "Forward");
      val e = ResourceHandler.Error<Any>(error.message)
      collector.emit(e);
  }
}
