/*
 * Emits into the given FlowCollector the one String? that CartRepo.filterCart returns for the view
 * model's cart, out-of-stock inventory and products to be updated.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.data.repo.CartRepo
import kotlinx.coroutines.flow.FlowCollector

class CartFilterFlowCollector(
    private val viewModel: NewCartViewModel,
    private val cartItems:ArrayList<*>,
    private val includeOutOfStock:Boolean,
) {
    /**
     * The cart items and out-of-stock flag from the constructor are passed through unchanged,
     * after the three view model values.
     */
    suspend operator fun invoke( collector: FlowCollector<String?>) {
        collector.emit(
            CartRepo.filterCart(
                viewModel.cart,
                viewModel.oosInventoryProduct,
                viewModel.productsToBeUpdated,
                cartItems,
                includeOutOfStock
            )
        )
    }
}
