package unnamed

import androidx.compose.runtime.mutableStateListOf
import com.vallelia.ajio.fleek.ui.composable.home.feed.FeedViewState
import com.vallelia.ajio.fleek.utils.ResourceHandler
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.FeedEngineModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Takes a feed page's states into the view model's feed state: the first page starts the feed's
 * posts, a later one adds its own; [isLoadMoreData] tells whether the feed engine has pages left.
 */
class FeedCollector(
    private val viewModel: FleekViewModel,
    private val isLoadMoreData: Ref.BooleanRef
) : FlowCollector<ResourceHandler<FeedEngineModel>> {

    override suspend fun emit(value: ResourceHandler<FeedEngineModel>) {
        when (value) {
            is ResourceHandler.Loading -> viewModel.feedState.value = FeedViewState.LOADING
            is ResourceHandler.Error -> viewModel.feedState.value = FeedViewState.FAILURE(value.message)
            is ResourceHandler.Success -> {
                val page = value.data?.data ?: return
                val items = viewModel.feedItems?.takeIf { viewModel.feedPage > 0 } ?: mutableStateListOf()
                items.addAll(page.components.orEmpty())
                viewModel.feedItems = items
                viewModel.feedPage++
                isLoadMoreData.element = (page.currentPage ?: 0) + 1 < (page.totalPages ?: 0)
                viewModel.feedState.value = FeedViewState.SUCCESS(page.copy(components = items))
            }
        }
    }
}
