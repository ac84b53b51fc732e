/*
 * Suspend block that starts a chat through the view model's ccApiRepo and collects the returned
 * flow within the scope.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class InitiateChatCoroutine(val viewModel: NewOrderDetailsViewModel): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Upstream errors go to OrderDetailsErrorHandler and emitted values go to
        // OrderDetailsCollector. Each one receives the view model and a fixed integer.
        viewModel.ccApiRepo.initiateChat().catch(OrderDetailsErrorHandler(viewModel, null, 4)).collect(OrderDetailsCollector(viewModel, 2))
    }
}
