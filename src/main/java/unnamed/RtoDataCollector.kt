/*
 * Collects the view model's RTO data flow, sending each emitted value to an RtoDataFlowCollector.
 */
package unnamed

import com.vallelia.ajio.rto.RtoViewModel

internal class RtoDataCollector(
    private val viewModel: RtoViewModel,
) {
    suspend fun collect() {
        viewModel.processRtoData().collect(RtoDataFlowCollector(viewModel))
    }
}
