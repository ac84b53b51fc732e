package unnamed

import androidx.navigation.NavBackStackEntry
import com.vallelia.ajio.bonanza.composable.app.BonanzaRouteConstants
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The effect of the bonanza's "finish/{screenName}" destination: the screen the user left from
 * (the route's argument) gets its "Back" interaction logged. Nothing is logged without a name.
 */
class CouponBonanzaEntryEffect(
    private val backStackEntry: NavBackStackEntry,
    private val viewModel: CouponBonanzaViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val screenName = backStackEntry.arguments?.getString(BonanzaRouteConstants.SCREEN_NAME)
        if (!screenName.isNullOrEmpty()) {
            viewModel.onBackPressedEventAnalytics(screenName)
        }
    }
}
