/*
 * Routes one asynchronous payment result into PaymentViewModel live data, with switchId choosing
 * both the target stream and whether the value is a success payload or an error. Ids 0, 2 and 4
 * pass a DataCallback straight through. Ids 1 and 3 and any other id expect a Throwable and wrap
 * it with ApiErrorRepo.handleApiException before posting.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel

/**
 * Forwards payment API results and errors to the matching live data of [paymentViewModel].
 */
class PaymentCallbackHandler2(
    private val paymentViewModel: PaymentViewModel,
    private val switchId: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Ids pair up per stream: 0 and 1 feed upiRedirectLiveData, 2 and 3 feed
        // validateCaptchaLiveData, and 4 and any other id feed captchaStatusLiveData.
        when (switchId) {
            3 -> {
                val throwable = value as Throwable
                // Every branch uses setValue rather than postValue, so this handler must run on
                // the main thread.
                paymentViewModel.validateCaptchaLiveData.setValue(
                    ApiErrorRepo.handleApiException<Any>(throwable, "PAYMENT_ValidateCaptcha", true,
                        "single page checkout", "Forward"))
            }
            2 -> {
                paymentViewModel.validateCaptchaLiveData.setValue(value as DataCallback<*>)
            }
            4 -> {
                paymentViewModel.captchaStatusLiveData.setValue(value as DataCallback<*>)
            }
            0 -> {
                paymentViewModel.upiRedirectLiveData.setValue(value as DataCallback<*>)
            }
            1 -> {
                val throwable = value as Throwable
                paymentViewModel.upiRedirectLiveData.setValue(
                    ApiErrorRepo.handleApiException<Any>(throwable, "PAYMENT_UpiRedirect", true,
                        "single page checkout", "Forward"))
            }
            else -> {
                val throwable = value as Throwable
                paymentViewModel.captchaStatusLiveData.setValue(
                    ApiErrorRepo.handleApiException<Any>(throwable, "PAYMENT_ValidateCaptcha", true,
                        "single page checkout", "Forward"))
            }
        }
    }
}
