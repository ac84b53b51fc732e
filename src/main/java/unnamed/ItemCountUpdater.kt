/*
 * Updates a product's item count through the cart repository with the bag screen label, and sends
 * errors and results to handlers built from this view model.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.services.query.QueryCart
import kotlinx.coroutines.flow.catch

suspend fun NewCartViewModel.updateItemCount(query: QueryCart) {
    cartRepository.updateItemCountForProduct(query, "bag screen")
        .catch(CartErrorHandlerLambda(this, null, 14))
        .collect(CartStateCollector(this, 16))
}
