package unnamed

import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnTabActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a state flow into its owner, chosen by kind. Kind 10: the return/exchange screen's
 * update-tag flow; each value says whether the product tag's visibility may change now.
 * Kinds 3, 7: Compose foundation and Landscapist internals; the libraries run their own copies.
 */
class StateCollector(private val owner: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            10 -> (owner as ExchangeReturnTabActivity).getViewModel().shouldAllowProductTagVisibilityChange = value as Boolean
            else -> Unit
        }
    }
}
