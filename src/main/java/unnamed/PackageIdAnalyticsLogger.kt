/*
 * Logs a package-id analytics event for the selected order item through the order details view
 * model.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem

class PackageIdAnalyticsLogger(private val viewModel: NewOrderDetailsViewModel, private val orderItem: SelectedOrderItem) {
    fun run() {

        // The !! throws when the item has no forward packet number, so in that case no event is
        // logged.
        val forwardPacketNumber: String = orderItem.forwardPacketNumber!!
        viewModel.logPackageIdAnalyticEvent(forwardPacketNumber)
    }
}
