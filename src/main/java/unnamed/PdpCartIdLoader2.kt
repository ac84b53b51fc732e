package unnamed

import com.vallelia.ajio.cart.viewModel.AddToCartViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

// Requests a new cart id for the PDP screen and hands the result to the view model's collector.
@Suppress("UNCHECKED_CAST")
private suspend fun AddToCartViewModel.loadPdpCartId() {
    // Upstream failures go to the error collector instead of being thrown, and emitted ids go to
    // NewCartIdCollector.
    cartApiRepo.getNewCartId("pdp screen")
        .catch(AddToCartErrorCollector(this, null, 0) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
        .collect(NewCartIdCollector(this, 0))
}
