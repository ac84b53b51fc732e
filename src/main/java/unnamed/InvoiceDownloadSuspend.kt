/*
 * Starts an invoice download for one order through the view model's repository, sending any
 * failure and each emitted result to handlers built around that same view model.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.utility.ServiceUtil
import kotlinx.coroutines.flow.catch

class InvoiceDownloadSuspend(
    val viewModel: NewOrderDetailsViewModel,
    val orderNumber: String,
    val invoiceType: String,
) {
    suspend operator fun invoke() {
        // The flow is cold, so nothing is requested until collect runs; catch only handles errors
        // thrown upstream of it, not inside the collector.
        viewModel.orderDetailRepo.downloadInvoice(
            orderNumber,
            invoiceType,
            ServiceUtil.getToken(viewModel.getUserInformation()),
        ).catch(OrderDetailsErrorHandler(viewModel, null, 0)).collect(OrderDetailsCollector(viewModel, 0))
    }
}
