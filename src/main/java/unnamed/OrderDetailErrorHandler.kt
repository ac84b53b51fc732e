/*
 * Handles errors from the order-detail flows. It converts the throwable that ended a flow with
 * ApiErrorRepo.handleApiException under an API tag, then stores the result in the view-model state
 * that type selects, so observers of that state see the failure. The FlowCollector argument is not
 * used.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

class OrderDetailErrorHandler(
    @JvmField val viewModel: OrderDetailViewModel,
    @JvmField val type: Int
) : suspend (FlowCollector<*>, Throwable) -> Unit {

    /**
     * Types 0 and 2 both write cancelOrderData, and types 5 and 6 both write orderDetailData. Type
     * 1 uses the same cancelOrder tag but writes cancelOrderMLDNew. Any value above 9, or any
     * negative value, takes the else branch and is reported as SubmitFeedback.
     */
    override suspend fun invoke(flowCollector: FlowCollector<*>, th: Throwable) {
        when (type) {
            0 -> viewModel.cancelOrderData.value = ApiErrorRepo.handleApiException(th, "cancelOrder")
            1 -> viewModel.cancelOrderMLDNew.value = ApiErrorRepo.handleApiException(th, "cancelOrder")
            2 -> viewModel.cancelOrderData.value = ApiErrorRepo.handleApiException(th, "cancelOrder")
            3 -> viewModel.downloadInvoiceData.value = ApiErrorRepo.handleApiException(th, "DownloadInvoice")
            4 -> viewModel.cancelReasonsData.value = ApiErrorRepo.handleApiException(th, "cancelReasons")
            5 -> viewModel.orderDetailData.value = ApiErrorRepo.handleApiException(th, "OrderDetails")
            6 -> viewModel.orderDetailData.value = ApiErrorRepo.handleApiException(th, "OrderDetails")
            7 -> viewModel.returnOrderItemDetailsData.value =
                ApiErrorRepo.handleApiException(th, "ReturnItemOrderDetails")
            8 -> viewModel.initiateRequestReturnData.value =
                ApiErrorRepo.handleApiException(th, "InitiateReturnRequestUpdate")
            9 -> viewModel.invoiceCheckData.value = ApiErrorRepo.handleApiException(th, "invoicecheck")
            else -> viewModel.submitFeedbackData.value = ApiErrorRepo.handleApiException(th, "SubmitFeedback")
        }
    }
}
