/*
 * Fetches the quick view for the bag screen, sending flow errors to CartErrorHandler and each
 * emission to CartStateCollector.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import kotlinx.coroutines.flow.catch

class QuickViewCollector(private val viewModel: NewCartViewModel) {
    suspend fun collect() {
        viewModel.cartRepository.getQuickView("bag screen")
            .catch(CartErrorHandler(viewModel, null, 8))
            .collect(CartStateCollector(viewModel, 10))
    }
}
