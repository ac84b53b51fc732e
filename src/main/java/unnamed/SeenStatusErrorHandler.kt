/*
 * Handles a failed seen-status call: it reports the exception to the API error repository, then
 * emits an error carrying the throwable's message.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.fleek.utils.ResourceHandler
import kotlinx.coroutines.flow.FlowCollector

class SeenStatusErrorHandler() {
    suspend fun FlowCollector<ResourceHandler.Error<Any?>>.handle(throwable: Throwable) {
        ApiErrorRepo.handleApiException<Any>(throwable, "seenStatusApi", true, "", "Forward")
        val error = ResourceHandler.Error<Any?>(throwable.message)
        emit(error)
    }
}
