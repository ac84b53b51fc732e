package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After home was opened from the ended bonanza: records the Continue Shopping tap. */
class HomeLaunchCoroutine(
    private val viewModel: CouponBonanzaViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addAnalyticsInteractiveLabels("coupon bonanza - non active list screen", "Continue Shopping")
    }
}
