/*
 * Suspend action that launches My Rewards through the view model when an activity is present. It
 * records a coupon-list analytics label in either case.
 */
package unnamed

import android.app.Activity
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope

class LaunchMyRewardsAction(val activity: Activity?, val viewModel: CouponBonanzaViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val activity = this.activity
        activity?.let(viewModel::launchMyRewards)
        viewModel.addAnalyticsInteractiveLabels(
            "coupon bonanza - coupons list screen",
            "My Rewards",
        )
        return
    }
}
