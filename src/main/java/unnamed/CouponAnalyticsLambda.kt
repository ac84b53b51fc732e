/*
 * Passes the coupons list screen label and Confirm to the view model's
 * addAnalyticsInteractiveLabels.
 */
package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

suspend fun trackCouponsListConfirm(viewModel: CouponBonanzaViewModel) {
    viewModel.addAnalyticsInteractiveLabels(
        "coupon bonanza - coupons list screen",
        "Confirm"
    )
}
