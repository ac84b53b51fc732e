/*
 * Moves the cart query to the closet through the view model's cart repository, with the source and
 * a fixed screen label; errors go to CartErrorHandler2 and results to CartCollector.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.services.query.QueryCart
import kotlinx.coroutines.flow.catch

public class CartMoveToClosetSuspendLambda(
    private val viewModel: NewCartViewModel,
    private val queryCart: QueryCart,
    private val source: String
) {
    public suspend operator fun invoke() {
        viewModel.cartRepo
            .moveToCloset(queryCart, source, "bag screen")
            .catch(CartErrorHandler2(viewModel, null, 12))
            .collect(CartCollector(viewModel, 14))
    }
}
