/*
 * Turns a flow failure into the matching error result on NewOrderDetailsViewModel, with the
 * integer type fixed at construction choosing which result to set. Each branch converts the
 * Throwable through ApiErrorRepo.handleApiException, using its own tag.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

class OrderDetailsErrorHandler(
    private val type: Int,
    private val viewModel: NewOrderDetailsViewModel
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * The completion argument is accepted and then dropped; only viewModel and type are kept.
     */
    constructor(viewModel: NewOrderDetailsViewModel, completion: Any?, type: Int) : this(type, viewModel)

    override suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        // Types 0, 1 and 4 only assign a value. Types 2, 3 and any value outside 0–4 emit to a
        // flow and also set shouldShowLoaderState to false.
        when (type) {
            0 -> {
                viewModel.downloadInvoiceResult.value = ApiErrorRepo.handleApiException(error, "DownloadInvoice")
            }
            1 -> {
                viewModel.itemStatusQaResult.value = ApiErrorRepo.handleApiException(error, "cc_item_status_qa")
            }
            2 -> {
                viewModel.orderDetailsFlow.emit(ApiErrorRepo.handleApiException(error, "OrderDetails"))
                viewModel.shouldShowLoaderState.value = false
            }
            3 -> {
                viewModel.returnItemOrderDetailsFlow.emit(ApiErrorRepo.handleApiException(error, "ReturnItemOrderDetails"))
                viewModel.shouldShowLoaderState.value = false
            }
            4 -> {
                viewModel.initiateChatResult.value = ApiErrorRepo.handleApiException(error, "initiate_chat")
            }
            else -> {
                viewModel.invoiceCheckFlow.emit(ApiErrorRepo.handleApiException(error, "invoicecheck"))
                viewModel.shouldShowLoaderState.value = false
            }
        }
    }
}
