/*
 * Builds the header row of a lazy coupon list, choosing between the logged-in and logged-out
 * bonanza headers by a flag that is fixed when the instance is made.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.vallelia.ajio.bonanza.composable.main.ShowUserLoggedInState
import com.vallelia.ajio.bonanza.composable.main.ShowUserLoggedOutState
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope

/** The coupons list's first row: the coin balance header for a logged-in user, else the login prompt. */
class CouponBonanzaHeaderContent(
    val isUserLoggedIn: Boolean,
    val viewModel: CouponBonanzaViewModel,
    val navController: NavHostController,
    val scope: CoroutineScope
) {
    @Composable
    fun invoke(itemScope: LazyItemScope) {
        // Because isUserLoggedIn is a val, switching branches needs a new instance built with the
        // other value.
        if (isUserLoggedIn) {
            ShowUserLoggedInState(viewModel, navController, scope)
        } else {
            ShowUserLoggedOutState(viewModel, navController, scope)
        }
    }
}
