/*
 * Invoking it suspends on the view model's cart repository to add the given cart under the current
 * store ID.
 */
package unnamed

import com.vallelia.ajio.cart.viewModel.AddToCartViewModel
import com.vallelia.ajio.services.query.QueryCart
import com.vallelia.ajio.utility.Utility

internal class AddToCartLambda2(
    private val model: AddToCartViewModel,
    private val cart: QueryCart
) {
    suspend operator fun invoke() = model.cartApiRepo.suspendAddToCart(cart, Utility.getStoreID())
}
