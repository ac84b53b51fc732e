/*
 * Flow catch handler for payment price calls. It turns the throwable into price validation data
 * via ApiErrorRepo and requestType, then stores it in one of three view model state holders.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.payment.utils.CalculatePriceRequestType
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Publishes a failed price calculation to the view model state selected by [index].
 */
class PriceCalculationErrorHandler(
    val index: Int,
    val viewModel: PaymentViewModel,
    val requestType: CalculatePriceRequestType
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * The collector is never used, so nothing is emitted, and the flow completes after the error
     * is published.
     */
    override suspend fun invoke(collector: FlowCollector<*>, value: Throwable) {
        // Index 0 writes calculatePriceData, 1 writes recalculatePriceData, and any other value,
        // e.g. 2 or -1, writes validatePriceData. The error is converted with the same fixed
        // arguments in every branch, so only the target differs.
        when (index) {
            0 -> viewModel.calculatePriceData.value = viewModel.mapToPriceValidationData(
                requestType,
                ApiErrorRepo.handleApiException(
                    value,
                    "PAYMENT_PriceCalculation",
                    true,
                    "single page checkout",
                    "Forward"
                ))
            1 -> viewModel.recalculatePriceData.value = viewModel.mapToPriceValidationData(
                requestType,
                ApiErrorRepo.handleApiException(
                    value,
                    "PAYMENT_PriceCalculation",
                    true,
                    "single page checkout",
                    "Forward"
                ))
            else -> viewModel.validatePriceData.value = viewModel.mapToPriceValidationData(
                requestType,
                ApiErrorRepo.handleApiException(
                    value,
                    "PAYMENT_PriceCalculation",
                    true,
                    "single page checkout",
                    "Forward"
                ))
        }
    }
}
