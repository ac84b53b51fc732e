/*
 * Collects the customer's payment instruments from the payment repository. Upstream errors go,
 * with the display highlight, to PaymentInstrumentsErrorHandler, and each emission goes to
 * EmiPlansCollector.
 */
package unnamed

import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import kotlinx.coroutines.flow.catch

class PaymentInstrumentsCollector(
    private val viewModel: PaymentViewModel,
    private val customerId: String?,
    private val displayHighlight: String?
) {
    suspend fun collectPaymentInstruments() {
        viewModel.paymentRepo.getPaymentInstruments(customerId)
            .catch(PaymentInstrumentsErrorHandler(viewModel, displayHighlight, null))
            .collect(EmiPlansCollector(viewModel, 3))
    }
}
