package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that sends the open-screen analytics event for the filters of [viewModel].
 */
fun openFiltersAnalyticsAction(viewModel: CouponBonanzaViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.openScreenEventFiltersAnalytics()
}
