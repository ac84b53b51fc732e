package unnamed

import androidx.navigation.NavHostController
import com.vallelia.ajio.bonanza.composable.app.MainDestinations
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The "Filters" link of the available-coupons header: records the tap on the coupons list screen
 * and opens the filters screen.
 */
class AvailableCouponsAction(
    private val navController: NavHostController?,
    private val viewModel: CouponBonanzaViewModel?,
    private val scope: CoroutineScope?
) : () -> Unit {
    override fun invoke() {
        if (viewModel != null) {
            scope?.launch(block = CouponBonanzaAnalyticsLogger(viewModel))
        }
        navController?.navigate(MainDestinations.FILTERS_ROUTE)
    }
}
