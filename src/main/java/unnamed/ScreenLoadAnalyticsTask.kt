/*
 * Runs as a suspending block in a coroutine scope and reports screen-load analytics for the order
 * with only its first selected item.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import kotlinx.coroutines.CoroutineScope

class ScreenLoadAnalyticsTask(
    private val viewModel: NewOrderDetailsViewModel,
    private val order: CartOrder?,
    private val items: List<SelectedOrderItem>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // An empty list gives null, and that null is passed on to the view model.
        val firstItem = items.firstOrNull()
        viewModel.screenLoadAnalytics(order, firstItem)
    }
}
