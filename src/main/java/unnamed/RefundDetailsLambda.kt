/*
 * Holds an order item, its order and a view model so that a later composable call can draw their
 * RefundDetails UI.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.vallelia.ajio.myaccount.order.compose.composable.main.RefundDetails
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.SelectedOrderItem

class RefundDetailsLambda(
    private val item: SelectedOrderItem,
    private val viewModel: NewOrderDetailsViewModel,
    private val order: CartOrder,
    private val variant: Int
) {
    @Composable
    fun invoke() {
        when (variant) {
            0 -> RefundDetails(item, viewModel, order)
            else -> RefundDetails(item, viewModel, order)
        }
    }
}
