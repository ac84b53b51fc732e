package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After the terms were opened from the non-active coupons list: records the View T&C tap. */
class DefaultTermsTask(
    private val viewModel: CouponBonanzaViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addAnalyticsInteractiveLabels("coupon bonanza - non active list screen", "View T&C")
    }
}
