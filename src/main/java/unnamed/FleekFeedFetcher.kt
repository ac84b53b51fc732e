/*
 * Fetches one page of a feed through the use case's repository and reports the outcome to a flow
 * collector as ResourceHandler states. Page 0 first emits Loading(true). A successful response
 * with a body then emits Success. Any other response goes to ApiErrorRepo and emits Error holding
 * whatever body there was.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.fleek.domain.FleekUseCase
import com.vallelia.ajio.fleek.utils.ResourceHandler
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.FeedEngineModel
import kotlinx.coroutines.flow.FlowCollector

class FleekFeedFetcher(
    private val page: Int,
    private val useCase: FleekUseCase,
    private val sourceId: String,
    private val sourceType: String,
    private val params: Map<String, String>,
) {
    suspend operator fun invoke(collector: FlowCollector<ResourceHandler<FeedEngineModel>>) {
        // Only the first page shows the loading state
        if (page == 0) collector.emit(ResourceHandler.Loading(true))
        val response = useCase.repository.getFeed(
            sourceId,
            sourceType,
            useCase.clientType,
            useCase.clientVersion,
            "fleekFeedApi",
            params,
            page,
            FleekViewModel.FEED_PAGE_SIZE
        )
        val feedModel: FeedEngineModel? = response.body()
        // Both checks guard the !! below, because a successful response can still carry a null
        // body, and that case falls to the error branch.
        if (response.isSuccessful && response.body() != null) {
            collector.emit(ResourceHandler.Success(feedModel!!))
        } else {
            ApiErrorRepo.handleApiError(response, "fleekFeedApi", true, "", "Forward")
            // feedModel may be null here, for example when a failed response has no body.
            collector.emit(ResourceHandler.Error(data = feedModel))
        }
    }
}
