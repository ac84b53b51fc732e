/*
 * Suspends while collecting the activity view model's purchaseCouponSharedFlow, passing each value
 * to a CouponCollector built with the activity and 1.
 */
package unnamed

import com.vallelia.ajio.bonanza.activity.CouponBonanzaActivity

class CouponPurchaseCollector(private val couponBonanzaActivity: CouponBonanzaActivity) {

    suspend fun collect() {
        couponBonanzaActivity.viewModel.purchaseCouponSharedFlow.collect(
                CouponCollector(couponBonanzaActivity, 1)
        )
    }
}
