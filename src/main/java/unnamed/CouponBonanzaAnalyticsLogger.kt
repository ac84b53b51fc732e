/*
 * Suspend block that records the Filters interaction label for the coupon bonanza coupons list
 * screen; the coroutine scope it receives is unused.
 */
package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope

class CouponBonanzaAnalyticsLogger(private val viewModel: CouponBonanzaViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        viewModel.addAnalyticsInteractiveLabels("coupon bonanza - coupons list screen", "Filters")
        return Unit
    }
}
