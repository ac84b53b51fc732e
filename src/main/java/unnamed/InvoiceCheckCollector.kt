/*
 * Runs an invoice check for one order through the view model's repository, using the stored user's
 * id and token. Each emitted value goes to a ReturnOrderCollector built from the same order,
 * invoice and item.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.utility.ServiceUtil
import kotlinx.coroutines.flow.catch

class InvoiceCheckCollector(
    private val viewModel: NewOrderDetailsViewModel,
    private val orderId: String,
    private val invoiceNumber: String,
    private val invoiceType: String,
    private val selectedItem: SelectedOrderItem?
) {

    suspend fun collectInvoiceCheck() {
        // catch is applied before collect, so OrderDetailsErrorHandler sees only failures from the
        // repository flow, not those thrown inside ReturnOrderCollector.
        val invoiceCheckFlow = viewModel.orderDetailRepo.invoiceCheck(
            this.orderId,
            this.invoiceNumber,
            this.invoiceType,
            viewModel.userInformation.userId,
            ServiceUtil.getToken(viewModel.userInformation)
        ).catch(OrderDetailsErrorHandler(viewModel, null, 5))
        invoiceCheckFlow.collect(ReturnOrderCollector(viewModel, orderId, invoiceNumber, selectedItem))
    }
}
