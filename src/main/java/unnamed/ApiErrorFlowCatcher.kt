/*
 * Works as a flow catch action: reports the throwable through ApiErrorRepo, then emits a
 * ResourceHandler.Error downstream instead of rethrowing.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.fleek.utils.ResourceHandler

import kotlinx.coroutines.flow.FlowCollector

class ApiErrorFlowCatcher : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<Any?>,
        throwable: Throwable,
    ) {
        ApiErrorRepo.handleApiException<Any>(throwable, "sesActionApi", true, "", "Forward")
        // The message may be null, so the Error can carry no text.
        flowCollector.emit(ResourceHandler.Error<Any>(throwable.message))
    }
}
