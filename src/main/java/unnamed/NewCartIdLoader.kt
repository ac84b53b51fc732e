/*
 * Fetches a new cart id for the bag screen, sending errors and results to view model handlers.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import kotlinx.coroutines.flow.catch

suspend fun NewCartViewModel.loadNewCartId() {
    cartRepository.getNewCartId("bag screen")
        .catch(CartErrorHandlerLambda(this, null, 6))
        .collect(CartStateCollector(this, 8))
}
