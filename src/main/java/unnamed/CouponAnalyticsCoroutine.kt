/*
 * Records interactive analytics labels for Unlock Coupons on the coupon bonanza list screen.
 */
package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

internal suspend fun CouponBonanzaViewModel.`access$couponAnalyticsCoroutine`() {
    addAnalyticsInteractiveLabels("coupon bonanza - coupons list screen", "Unlock Coupons")
}
