package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After the login screen was opened from the coupons list: records the Sign In / Join tap. */
class LoginLaunchedTask(
    private val viewModel: CouponBonanzaViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addAnalyticsInteractiveLabels("coupon bonanza - coupons list screen", "Sign In / Join")
    }
}
