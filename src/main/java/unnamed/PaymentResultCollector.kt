package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.FetchEmiPlansResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a payment API answer into the view model's LiveData. Kind 0 (the only one collected):
 * the EMI plans answer, success or failure, goes to emiPlansResult.
 */
class PaymentResultCollector(
    private val viewModel: PaymentViewModel,
    private val kind: Int,
) : FlowCollector<DataCallback<FetchEmiPlansResponse>> {
    override suspend fun emit(value: DataCallback<FetchEmiPlansResponse>) {
        viewModel.emiPlansResult.setValue(value)
    }
}
