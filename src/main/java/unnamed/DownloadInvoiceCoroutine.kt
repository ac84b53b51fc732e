/*
 * Suspend block that downloads one order invoice. It builds a token from the view model's user
 * information and asks the view model's repository for the invoice flow. Errors go to
 * OrderDetailErrorHandler and emitted results go to FeedbackResultCollector.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl
import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel
import com.vallelia.ajio.utility.ServiceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class DownloadInvoiceCoroutine(
    val `viewModel`: OrderDetailViewModel,
    val orderCode: String,
    val invoiceNumber: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo: PostOrderFunctionalRepoImpl = `viewModel`.postOrderRepo
        val token: String = ServiceUtil.getToken(`viewModel`.getUserInformation())
        // collect suspends the caller until the download flow completes or the catch operator has
        // handled an error.
        repo.downloadInvoice(orderCode, invoiceNumber, token)
            .catch(OrderDetailErrorHandler(`viewModel`, null, 3)).collect(FeedbackResultCollector(`viewModel`,
                3))
    }
}
