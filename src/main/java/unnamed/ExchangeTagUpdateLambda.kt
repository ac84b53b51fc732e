/*
 * Collects updateTagFlow from the activity's view model into a StateCollector, suspending until
 * the flow ends or is cancelled.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnTabActivity
import kotlinx.coroutines.CoroutineScope

class ExchangeTagUpdateLambda(val activity: ExchangeReturnTabActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().updateTagFlow.collect(StateCollector(activity, 10))
    }
}
