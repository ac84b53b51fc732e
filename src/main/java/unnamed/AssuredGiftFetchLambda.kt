/*
 * Runs the assured-gift request for one cart and gift code as a flow, sending any upstream error
 * to CartFlowErrorHandler and each emitted value to CartStateCollector. fetch suspends until the
 * flow completes, so it must be called from a coroutine.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import kotlinx.coroutines.flow.catch

internal class AssuredGiftFetchLambda(
    private val viewModel: NewCartViewModel,
    private val cartId: String,
    private val giftCode: String
) {
    suspend fun fetch() {
        viewModel.cartApiRepo.getAssuredGift(cartId, giftCode).catch(
            CartFlowErrorHandler(viewModel, cartId, null, 0)
        ).collect(
            CartStateCollector(viewModel, 3)
        )
    }
}
