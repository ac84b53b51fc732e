/*
 * Fetches product lists for several product ids in parallel, then stores each successful list in
 * the view model's product map with out-of-stock items moved to the end.
 */
package unnamed

import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.stl.viewModel.ShopTheLookViewModel
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

class FetchShopTheLookProducts(
    private val viewModel: ShopTheLookViewModel,
    private val productIds: List<String>,
) {
    suspend operator fun invoke() {
        val responses = hashMapOf<String, Response<*>>()
        // The map is handed to the prefetcher, and supervisorScope returns only once all its child
        // coroutines end, so the loop reads a settled map.
        supervisorScope(ShopTheLookPrefetcher(productIds, viewModel, responses))
        for ((productId, response) in responses) {
            // Failed responses and null bodies are skipped, leaving any earlier map entry for that
            // id as it was.
            if (response.isSuccessful) {
                response.body()?.let {
                    val products: List<Product> = (it as RecentlyViewedProducts).products
                    viewModel.productsMap[productId] = viewModel.checkForOutOfStockProductsAndMoveThemTowardsTheEnd(products)
                }
            }
        }
    }
}
