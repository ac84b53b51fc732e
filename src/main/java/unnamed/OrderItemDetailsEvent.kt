/*
 * Sends an analytics screen-view event for the order item details screen, with the clicked item
 * code, order status and order code in a bundle.
 */
package unnamed

import android.os.Bundle
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.SelectedOrderItem

suspend fun NewOrderDetailsViewModel.OrderItemDetailsEvent(selectedOrderItem: SelectedOrderItem?, cartOrder: CartOrder?) {
    val bundle = Bundle().apply {
        putString("product_id", clickedItemCode)
        // A missing item or status becomes an empty string, whereas a missing order stores a null
        // order_id.
        putString("order_status", selectedOrderItem?.orderStatus ?: "")
        putString("order_id", cartOrder?.code)
    }
    val events: NewCustomEventsRevamp = newCustomEventsRevamp
    events.newPushCustomEvent(
        "order item details interaction", "screenView", "",
        "order_item_details_interaction", "Order item Details Screen",
        screenType = "", bundle = bundle, previousScreenType = ""
    )
}
