/*
 * Builds a suspend block that reports a back-press to the bonanza view model, passing the entry's
 * screenName argument or an empty string when it is absent.
 */
package unnamed

import androidx.navigation.NavBackStackEntry
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope

internal fun bonanzaBackPressedAnalytics(
    backStackEntry: NavBackStackEntry,
    viewModel: CouponBonanzaViewModel,
): suspend CoroutineScope.() -> Unit = {
    with(viewModel) { onBackPressedEventAnalytics(
        backStackEntry.arguments?.getString("screenName") ?: ""
    ) }
}
