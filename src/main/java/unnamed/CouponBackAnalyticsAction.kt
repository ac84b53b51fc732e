/*
 * Suspend block for back presses that first checks for cleared but unapplied filters, then logs
 * back-press analytics naming the coupon filter screen.
 */
package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope

public class CouponBackAnalyticsAction(
    public val `$viewModel`: CouponBonanzaViewModel
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    this.`$viewModel`.checkOnClearedFiltersAndDidNotApply()
    this.`$viewModel`.onBackPressedEventAnalytics("coupon bonanza - coupon filter screen")
  }
}
