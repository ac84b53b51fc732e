package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

// Requests a new GU ID for the bag screen; errors go to the catch handler, results to the collector
class BagGuIdLoader(private val viewModel: NewCartViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // catch only handles errors from getNewGuId upstream; exceptions thrown inside the
        // collector are not caught by it.
        viewModel.cartRepository.getNewGuId("bag screen")
            .catch(NewCartErrorHandler(viewModel, null, 7))
            .collect(NewCartFlowCollector(viewModel, 9))
    }
}
