/*
 * Loads the products of one shop-the-look list and publishes them keyed by the hotspot's uuid.
 */
package unnamed

import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.stl.viewModel.ShopTheLookViewModel

internal class ShopTheLookProductsFlowLambda(
    private val hotspot: BannerData,
    private val viewModel: ShopTheLookViewModel,
    private val productListId: String
) {
    suspend fun run() {
        // Throws NullPointerException if the hotspot uuid or the response body is null, and then
        // nothing is emitted.
        viewModel.productListFlow.emit(
            hashMapOf(
                hotspot.uuid!! to viewModel.getProductListDetailsSuspend(productListId).body()!!.products
            )
        )
    }
}
