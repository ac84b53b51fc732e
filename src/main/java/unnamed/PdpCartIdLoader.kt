/*
 * Requests a new cart id for the PDP screen. Flow errors go to PdpErrorReporter and emissions go
 * to PdpEmissionCollector, both tagged 1.
 */
package unnamed

import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel
import kotlinx.coroutines.flow.catch

class PdpCartIdLoader(private val viewModel: NewPDPViewModel) {
    suspend fun load() {
        viewModel.cartRepository.getNewCartId("pdp screen")

            .catch(PdpErrorReporter(viewModel, null, 1))
            .collect(PdpEmissionCollector(viewModel, 1))
    }
}
