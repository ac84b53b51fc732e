/*
 * Builds a bundle with the clicked item code and the order code, then passes it with fixed
 * category, action, label and screen names to the view model's custom events tracker. The
 * coroutine scope it receives is never used.
 */
package unnamed

import android.os.Bundle
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.CartOrder
import kotlinx.coroutines.CoroutineScope

/**
 * Pushes the "need help" header-menu navigation click event for the order item details screen.
 */
class OrderHelpClickEvent(
    private val viewModel: NewOrderDetailsViewModel,
    private val order: CartOrder?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = Bundle().apply {
            putString("product_id", viewModel.clickedItemCode)
            // The order is nullable, so order_id is stored as null when no order is held.
            putString("order_id", order?.getCode())
        }
        viewModel.newCustomEventsRevamp.newPushCustomEvent(
            "user interaction",
            "navigation click - header menu",
            "need help", "navigation_click_header_menu",
            "Order item Details Screen", null, null,
            value, ""
        )
    }
}
