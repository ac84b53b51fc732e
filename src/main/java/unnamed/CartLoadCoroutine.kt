/*
 * Loads cart items as a flow built by CartItemsFlowBlock, run on Dispatchers.Default, and
 * collected by CartItemsCollector on the caller's context.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun cartLoadCoroutine(viewModel: NewCartViewModel, cartItems: ArrayList<Any?>, shouldShowOutOfStock: Boolean) {
    val cartFlow = flow(CartItemsFlowBlock(viewModel, cartItems, shouldShowOutOfStock, null))
        .flowOn(Dispatchers.Default)
        .catch(CartItemsErrorHandler(viewModel, null))
    val collector = CartItemsCollector(viewModel)
    cartFlow.collect(collector)
}
