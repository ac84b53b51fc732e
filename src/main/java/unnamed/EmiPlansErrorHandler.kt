package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow `catch` handler that logs a failed EMI plans fetch and posts the failure to the [PaymentViewModel].
 */
internal class EmiPlansErrorHandler(
    private val viewModel: PaymentViewModel,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * The error is not rethrown, so the flow completes normally after the failure is posted as a
     * failed DataCallback.
     */
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        val callback = ApiErrorRepo.logApiException(error, "FetchEmiPlansApi", false)
        viewModel.emiPlansResult.setValue(DataCallback.onFailed(callback))
    }
}
