/*
 * Starts the EMI plan request for a tenant and price, routing errors to EmiPlansErrorHandler and
 * each emitted result to PaymentResultCollector with mode 0.
 */
package unnamed

import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PriceRequest
import com.vallelia.ajio.services.data.Payment.TenantResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class FetchEmiPlansAction(
  private val viewModel: PaymentViewModel,
  private val tenantResponse: TenantResponse,
  private val priceRequest: PriceRequest,
  private val amount: Float?,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // catch sits before collect, so it handles failures from the repository flow upstream;
    // exceptions thrown inside the collector are not caught by it.
    viewModel.paymentApiRepo.fetchEmiPlans(tenantResponse, priceRequest, amount)
      .catch(EmiPlansErrorHandler(viewModel))
      .collect(PaymentResultCollector(viewModel, 0))
  }
}
