/*
 * Loads closet data into NewClosetViewModel. A ClosetComponentFlow joins the stored closet with
 * itemIds and timestamp, and ClosetItemsCollector collects every emission. invoke suspends until
 * that flow completes.
 */
package unnamed

import com.vallelia.ajio.closet.data.ClosetComponentFlow
import com.vallelia.ajio.closet.data.ClosetDaoHelper
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.services.data.Product.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation

/** Coroutine that reads the closet from the local store and hands it to the view model. */
class ClosetLoadCoroutine(
    val itemIds: List<Product>?,
    val timestamp: Long,
    val viewModel: NewClosetViewModel,
    val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // flowOn moves only the upstream stages to Dispatchers.Default. Because catch sits after
        // it, catch handles upstream errors but not errors thrown by the collector.
        val closetWithIds = ClosetComponentFlow(ClosetDaoHelper.fetchClosetData().asCallbackFlow(), itemIds, timestamp)
            .flowOn(Dispatchers.Default)
            .catch { errorLoggingCollector4(it) }
        closetWithIds.collect(ClosetItemsCollector(viewModel))
    }
}
