package unnamed

import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/** The view model's getNewCartId block: asks the cart for a new cart id. */
class SharedWithMeCollector(private val viewModel: SharedWithMeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Errors go to the handler, results to the collector; both receive 2.
        viewModel.cartApiRepo!!.getNewCartId("shared with me screen")
            .catch(SharedWithMeErrorHandler(2, viewModel, null))
            .collect(CartResultCollector(viewModel, 2))
    }
}
