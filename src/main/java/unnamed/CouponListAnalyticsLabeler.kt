package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Ignores the scope argument; each invocation makes a single suspend call and then completes.
 */
class CouponListAnalyticsLabeler(private val viewModel: CouponBonanzaViewModel) : suspend (CoroutineScope) -> Unit {

    // Adds the "Info" interactive label for the coupons list screen
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addAnalyticsInteractiveLabels("coupon bonanza - coupons list screen", "Info")
    }
}
