/*
 * Requests the cart count from the view model's cart repository, handing it a SearchQueryHandler
 * built from the view model and 2.
 */
package unnamed

import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

class CartCountLoader(
    private val viewModel: FleekViewModel,
) {
    fun load() {
        viewModel.cartRepo.getCartCount(SearchQueryHandler(viewModel, 2))
    }
}
