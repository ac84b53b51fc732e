/*
 * Fetches products for each banner whose uuid the view model has not yet cached, storing each
 * result in the shared map under that uuid. Banners are handled in order, and each fetch is
 * awaited before the next starts.
 */
package unnamed

import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.stl.viewModel.ShopTheLookViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.CancellationException

class ShopTheLookPrefetcher(
    private val banners: List<BannerData>,
    private val viewModel: ShopTheLookViewModel,
    private val resultMap: HashMap<String, Any?>
) {
    suspend fun kotlinx.coroutines.CoroutineScope.prefetch() {
        banners.forEach { banner ->
            val uuid = banner.uuid ?: return@forEach
            if (viewModel.productsByUuid.containsKey(uuid)) return@forEach
            
            val productIds = banner.productIds!!
            @Suppress("UNCHECKED_CAST")
            val deferred = async(
                block = ShopTheLookProductsBlock(viewModel, productIds, null) as suspend CoroutineScope.() -> Any?
            )
            try {
                val result = deferred.await()
                resultMap[uuid] = result
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) { /* Ignore */ }
        }
    }
}
