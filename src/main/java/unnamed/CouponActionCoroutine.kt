package unnamed

import com.vallelia.ajio.bonanza.model.ICoupon
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After a coupon's products were asked for: records the View Products tap on the coupons list screen. */
class CouponActionCoroutine(
    private val viewModel: CouponBonanzaViewModel,
    private val coupon: ICoupon,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addAnalyticsInteractiveLabels("coupon bonanza - coupons list screen", "View Products")
    }
}
