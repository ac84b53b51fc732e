package unnamed

import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.FleekQueryParameters
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the stories data for the given query into the view model.
 */
class FleekStoriesCollectLambda(
    @JvmField val viewModel: FleekViewModel,
    @JvmField val queryParameters: FleekQueryParameters
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // storiesPage is read at invocation, so this requests whatever page is current then.
        val storiesData = viewModel.repository.getStoriesData(viewModel.storiesPage, queryParameters)
        // Suspends while collecting, and each emitted item goes to a collector bound to the view
        // model.
        storiesData.collect(StoriesDataCollector(viewModel))
    }
}
