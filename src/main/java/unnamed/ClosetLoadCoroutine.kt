package unnamed

import com.vallelia.ajio.closet.data.ClosetDaoHelper
import com.vallelia.ajio.closet.data.NewClosetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/** Coroutine that reads the closet from the local store and hands it to the view model. */
class ClosetLoadCoroutine(
    val itemIds: List<String>,
    val timestamp: Long,
    val viewModel: NewClosetViewModel
) {
    suspend operator fun invoke() {
        // Fetching and mapping run on Dispatchers.Default, while collection stays in the caller's
        // context.
        val closetWithIds = ClosetDaoHelper
            .fetchClosetData()
            .mapToMap(itemIds, timestamp)
            .flowOn(Dispatchers.Default)
            .catch { }
        closetWithIds.collect(ClosetItemsCollector(viewModel))
    }
}
