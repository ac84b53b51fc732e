package unnamed

import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * Requests a new GUID for the PDP screen and collects the result into the view model.
 */
class NewPdpFlowCollector(private val viewModel: NewPDPViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Upstream failures are handled by the catch lambda, so collect receives only emitted
        // results.
        viewModel.repository.getNewGuId("pdp screen")
            .catch(PdpFlowErrorLambda(viewModel, null, 2))
            .collect(PdpResultCollector(viewModel, 2))
    }
}
