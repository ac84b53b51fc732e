/*
 * Shows one order-details popup for a view model, chosen by a fixed type, as a composable called
 * like a function.
 */
@file:Suppress("OPT_IN_USAGE_ERROR")
package unnamed

import androidx.compose.runtime.Composable
import com.vallelia.ajio.myaccount.order.compose.composable.main.CancelProduct
import com.vallelia.ajio.myaccount.order.compose.composable.main.FindInvoice
import com.vallelia.ajio.myaccount.order.compose.composable.main.MarkAsDeliveredPopup
import com.vallelia.ajio.myaccount.order.compose.composable.main.RateThisProductView
import com.vallelia.ajio.myaccount.order.compose.composable.main.ReturnPolicyClicked
import com.vallelia.ajio.myaccount.order.compose.composable.main.ViewReturnPopup
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel

class OrderPopupComposable(
    private val viewModel: NewOrderDetailsViewModel,
    private val dim: Int,
    private val type: Int
) {
    @Composable
    operator fun invoke() {
        // Types 0 to 4 each pick one popup, in order cancel, invoice, mark as delivered, rate and
        // return policy; any other value, negative ones included, shows the view-return popup.
        when (type) {
            0 -> CancelProduct(viewModel)
            1 -> FindInvoice(viewModel)
            2 -> MarkAsDeliveredPopup(viewModel)
            3 -> RateThisProductView(viewModel)
            4 -> ReturnPolicyClicked(viewModel)
            else -> ViewReturnPopup(viewModel)
        }
    }
}
