/*
 * Suspend action that clears the coupon bonanza filters and then records an analytics label for
 * the Clear Filters tap on the coupon filter screen.
 */
package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope

class ClearFiltersAction(
    private val viewModel: CouponBonanzaViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.clearFilters()
        viewModel.addAnalyticsInteractiveLabels("coupon bonanza - coupon filter screen", "Clear Filters")
    }
}
