package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Loads similar products for out-of-stock bag items and collects them into the view model.
 */
class OosSimilarCartSuspendLambda(
    private val viewModel: NewCartViewModel
) {
    suspend fun invoke() {
        val flow = viewModel.repository
            .loadOOSSimilarCart("bag screen", viewModel.getOosInventoryProduct())
        // catch comes before collect, so errors from the loading flow go to CartErrorCollector3
        // instead of leaving invoke. Errors thrown inside the collector are not caught.
        flow
            .catch(CartErrorCollector3(viewModel))
            .collect(AnySimilarPresentCollector(viewModel) as FlowCollector<Any?>)
    }
}
