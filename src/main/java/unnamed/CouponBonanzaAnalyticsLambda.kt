/*
 * Sends one fixed coupon-list sign-in analytics label pair to the view model on each invoke.
 */
package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

class CouponBonanzaAnalyticsLambda(private val couponViewModel: CouponBonanzaViewModel) {

    fun invoke() {
        couponViewModel.addAnalyticsInteractiveLabels(
            "coupon bonanza - coupons list screen", "Sign In / Join"
        )
    }
}
