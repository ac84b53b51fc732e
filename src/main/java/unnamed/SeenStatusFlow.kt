/*
 * Posts a seen-status request for one page, sending the page id, name, client type and version,
 * and reports the outcome to a flow collector. It emits a loading state first. It then emits
 * success with the parsed body, or runs the shared API error handler and emits an error.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.fleek.domain.FleekUseCase
import com.vallelia.ajio.fleek.utils.ResourceHandler
import com.vallelia.ajio.services.data.fleek.seen_components.SeenApiModel
import com.vallelia.ajio.services.data.fleek.seen_components.SeenApiRequestBody
import kotlinx.coroutines.flow.FlowCollector

class SeenStatusFlow(
    private val useCase: FleekUseCase,
    private val pageId: String,
    private val pageName: String,
    private val requestBody: SeenApiRequestBody
) {
    suspend fun FlowCollector<ResourceHandler<SeenApiModel?>>.collect() {
        emit(ResourceHandler.Loading(true))
        val response = useCase.repository.postSeenApiStatus(
            pageId,
            pageName,
            useCase.clientType,
            useCase.clientVersion,
            "seenStatusApi",
            requestBody
        )
        // The body is read before the check so the error state can still carry whatever came back,
        // possibly null.
        val data = response.body() as SeenApiModel?
        if (response.isSuccessful && response.body() != null) {
            emit(ResourceHandler.Success(data))
        } else {
            ApiErrorRepo.handleApiError(response, "seenStatusApi", true, "", "Forward")
            emit(ResourceHandler.Error(data = data))
        }
    }
}
