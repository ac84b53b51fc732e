/*
 * Cancels an order through the view model's repository, choosing the repository call and a branch
 * index from two config flags. The same index goes to both the error handler and the result
 * collector.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel
import com.vallelia.ajio.services.query.QueryOrderCancel
import com.vallelia.ajio.utility.ServiceUtil
import com.vallelia.ajio.utility.ConfigUtils
import kotlinx.coroutines.flow.catch

internal class OrderCancelCoroutine(
    private val viewModel: OrderDetailViewModel,
    private val query: QueryOrderCancel
) {
    suspend fun run() {
        // With cancellation requests disabled, cancelOrder runs with index 0.
        if (!ConfigUtils.isEnabledCancellationRequest()) {
            viewModel.postOrderRepo.cancelOrder(
                query,
                ServiceUtil.getToken(
                    viewModel.userInformation
                )
            ).catch(OrderDetailErrorHandler(viewModel, null, 0)).collect(
                InvoiceCollector(viewModel,0)
            )
        } else if (ConfigUtils.isAppsFlyerLuxeEventsEnabled()) {
            // Both flags enabled select cancelOrderNew with index 1.
            viewModel.postOrderRepo.cancelOrderNew(
                query,
                ServiceUtil.getToken(
                    viewModel.userInformation
                )
            ).catch(OrderDetailErrorHandler(viewModel, null, 1)).collect(
                InvoiceCollector(viewModel,1)
            )
        } else {
            // Same call as the first branch, but tagged with index 2, so handlers can tell the two
            // cases apart.
            viewModel.postOrderRepo.cancelOrder(
                query,
                ServiceUtil.getToken(
                    viewModel.userInformation
                )
            ).catch(OrderDetailErrorHandler(viewModel, null, 2)).collect(
                InvoiceCollector(viewModel,2)
            )
        }
    }
}
