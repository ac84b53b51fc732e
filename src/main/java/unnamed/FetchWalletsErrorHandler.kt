/*
 * Acts as a flow catch handler for the wallet fetch: it logs the thrown error and publishes a
 * failed DataCallback tagged with label on the payment view model.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import kotlinx.coroutines.flow.FlowCollector

class FetchWalletsErrorHandler(val viewModel: PaymentViewModel, val label: String): suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        // The error is logged under the FETCH_WALLETS key, and the returned value is what the
        // failure carries.
        val dataError = ApiErrorRepo.logApiException(error, "FETCH_WALLETS", false)
        // setValue, unlike postValue, expects the main thread, so the catching coroutine must run
        // there.
        viewModel.walletsLiveData.setValue(DataCallback.onFailed(dataError, label))
    }
}
