/*
 * Suspend block that sends the view model a fixed analytics label for the View T&C action on the
 * coupons list screen.
 */
package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope

class ViewTermsAnalyticsLambda(
    val viewModel: CouponBonanzaViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addAnalyticsInteractiveLabels(
            "coupon bonanza - coupons list screen",
            "View T&C"
        )
    }
}
