package unnamed

import com.vallelia.ajio.bonanza.activity.CouponBonanzaActivity
import kotlinx.coroutines.CoroutineScope

// Collects the coupon info shared flow of the activity's view model for as long as the coroutine runs
class CouponInfoCollector(
    private val activity: CouponBonanzaActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel

        // A shared flow never completes, so this suspends until the coroutine is cancelled.
        viewModel.couponInfoSharedFlow.collect(CouponInfoEmitter(activity, 0))
    }
}
