/*
 * Suspend block that collects the view model's return-request shared flow with a collector built
 * for this fragment. A shared flow never completes, so this suspends until its scope is cancelled.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import kotlinx.coroutines.CoroutineScope

class ReturnRequestObserver(val fragment: OrderSummaryFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.returnRequestSharedFlow.collect(ReturnRequestFlowCollector(fragment, 1))
    }
}
