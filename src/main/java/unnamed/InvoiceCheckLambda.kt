/*
 * A suspending block that requests an invoice check for one order, shipment and invoice. It sends
 * the user id and a token taken from the view model's user information. Errors and emitted values
 * go to handlers built with kind 9.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel
import com.vallelia.ajio.utility.ServiceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/** Runs the invoice check for the signed-in user and hands the result to the view model. */
class InvoiceCheckLambda(
    val viewModel: OrderDetailViewModel,
    val orderId: String?,
    val shipmentId: String?,
    val invoiceId: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val postOrderFunctionalRepo = viewModel.postOrderFunctionalRepo
        postOrderFunctionalRepo.invoiceCheck(orderId, shipmentId, invoiceId, viewModel.userInformation.userId, ServiceUtil.getToken(viewModel.userInformation))
            .catch(OrderDetailErrorLambda(viewModel, null, 9))
            .collect(OrderDetailFlowCollector(viewModel, 9))
    }
}
