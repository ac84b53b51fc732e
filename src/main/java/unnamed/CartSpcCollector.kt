/*
 * Builds a suspend block that reads the cart SPC flow from the view model's repository with the
 * given flags, sends each emission to collectSpcCard, and sends errors raised upstream of catch to
 * collectSpcException.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

internal fun collectCartSpc(
    viewModel: NewCartViewModel,
    cartId: String,
    replaceCoupon: Boolean,
    getAllCoupons: Boolean,
    reshuffleCoupons: Boolean,
    removeProductFromCart: Boolean,
    resetCvvCode: Boolean,
): suspend CoroutineScope.() -> Unit = {
    viewModel.cartRepository.getCartSPC(cartId, replaceCoupon, getAllCoupons, reshuffleCoupons, removeProductFromCart, resetCvvCode).catch {
        viewModel.collectSpcException(it)
    }.collect { viewModel.collectSpcCard(it) }
}
