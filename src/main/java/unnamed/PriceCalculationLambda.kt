/*
 * Runs a price calculation through the payment view model's repository. Upstream errors are routed
 * to PaymentFlowErrorHandler and emitted results to PaymentFlowCollector, and collect suspends
 * until the flow completes.
 */
package unnamed

import com.vallelia.ajio.payment.repo.PaymentApiRepo
import com.vallelia.ajio.payment.utils.CalculatePriceRequestType
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import com.vallelia.ajio.services.data.Payment.PriceRequest
import com.vallelia.ajio.services.data.Payment.TenantResponse
import kotlinx.coroutines.flow.catch

suspend fun PriceCalculationLambda(viewModel: PaymentViewModel, instruments: PaymentInstruments, tenantInfo: TenantResponse, profileInfo: HashSet<String>, priceRequest: PriceRequest, requestType: CalculatePriceRequestType) {
    val repo: PaymentApiRepo = viewModel.paymentApiRepo
    // Errors and results of the price calculation are both reported to the view model
    val flow = repo.calculatePrice(instruments, tenantInfo, profileInfo, priceRequest)
        .catch(PaymentFlowErrorHandler(viewModel, requestType, null, 1))
    // catch only covers the upstream flow, so exceptions thrown inside the collector propagate to
    // the caller.
    flow.collect(PaymentFlowCollector(viewModel, requestType, 1))
}
