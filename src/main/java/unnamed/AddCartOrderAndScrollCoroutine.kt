/*
 * Adds an order to the view model for the tapped cart entry, selected by its product code and
 * exchange id, logs the image-click analytics, then animates the list back to its first item.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder

class AddCartOrderAndScrollCoroutine(
    private val viewModel: NewOrderDetailsViewModel,
    private val order: CartOrder,
    private val entry: CartEntry,
    private val listState: LazyListState
) {
    suspend fun run() {
        viewModel.addCartOrderAndUpdateSelectedItem(
            order, entry.product.code, entry.exchangeId
        )
        viewModel.otherProductsImageClickAnalytics()
        try {
            listState.animateScrollToItem(0)
        } catch (e: Exception) {
            // Scroll failures are ignored
        }
    }
}
