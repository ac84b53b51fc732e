/*
 * Composes the order tracker for a selected order item. If populateAlreadyReceivedItemState
 * returns true for that item and ConfigUtils.markDeliveryEnableView is set, it then adds an
 * already-received product section followed by an 8.dp spacer.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.vallelia.ajio.myaccount.order.compose.composable.main.AlreadyReceivedProductView
import com.vallelia.ajio.myaccount.order.compose.composable.main.DrawTracker
import com.vallelia.ajio.myaccount.order.compose.composable.utils.SpacerView
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.utility.ConfigUtils

class OrderDetailsSummaryContent(
    val viewModel: NewOrderDetailsViewModel,
    val navController: NavHostController,
    val orderItem: SelectedOrderItem,
    val trackerFlag: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DrawTracker(viewModel, navController, orderItem, trackerFlag)
        // This call runs on every composition, before the config check, so its effect on view
        // model state happens even when the flag is off.
        if (!viewModel.populateAlreadyReceivedItemState(orderItem)) return
        if (ConfigUtils.markDeliveryEnableView) {
            AlreadyReceivedProductView(viewModel, orderItem)
            SpacerView(8.dp)
        }
    }
}
