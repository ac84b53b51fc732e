/*
 * Wires the coupon bonanza screens into one Compose navigation graph. Every destination gets the
 * same view model instance and the same nav controller. Data one screen loads or sets stays on
 * that shared view model after navigating. Screens move between each other only by calling the
 * controller they are handed with the route constants.
 */
package unnamed

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import coil.annotation.ExperimentalCoilApi
import com.vallelia.ajio.bonanza.composable.app.BonanzaRouteConstants
import com.vallelia.ajio.bonanza.composable.app.MainDestinations
import com.vallelia.ajio.bonanza.composable.benefits.CouponBonanzaBenefits
import com.vallelia.ajio.bonanza.composable.benefits.CouponBonanzaSaleEnded
import com.vallelia.ajio.bonanza.composable.filters.FiltersView
import com.vallelia.ajio.bonanza.composable.main.CouponBonanzaMain
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

/**
 * The coupon bonanza's screens in one navigation host, starting at [screenName] (the benefits
 * when none is given): benefits, the coupons (home), the sale-ended page, the filters, and
 * "finish/{screenName}", which closes the activity (see [CouponBonanzaLambda2] type 0).
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalCoilApi
@Composable
fun AccountViewRecomposeScope(
    screenName: String?,
    couponBonanzaViewModel: CouponBonanzaViewModel
) {
    // The controller is remembered across recompositions, so the back stack is kept when this
    // composable redraws instead of being rebuilt from the start route.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = screenName ?: MainDestinations.BENEFITS_ROUTE
    ) {
        composable(MainDestinations.BENEFITS_ROUTE) {
            CouponBonanzaBenefits(couponBonanzaViewModel, navController)
        }
        composable(MainDestinations.HOME_ROUTE) {
            CouponBonanzaMain(couponBonanzaViewModel, navController)
        }
        composable(MainDestinations.SALE_ENDED_ROUTE) {
            CouponBonanzaSaleEnded(couponBonanzaViewModel, navController)
        }
        // Unlike the other routes, this one declares a string argument under
        // BonanzaRouteConstants.SCREEN_NAME, so navigating here needs that segment filled in. The
        // whole back stack entry, argument included, is passed on instead of the nav controller.
        composable(
            MainDestinations.FINISH_ROUTE,
            arguments = listOf(navArgument(BonanzaRouteConstants.SCREEN_NAME) { type = NavType.StringType })
        ) { backStackEntry ->
            CouponBonanzaLambda2(couponBonanzaViewModel, 0)(backStackEntry)
        }
        // The filters screen gets the same view model as the other screens, so whatever it stores
        // there is visible to them after it pops back.
        composable(MainDestinations.FILTERS_ROUTE) {
            FiltersView(couponBonanzaViewModel, navController)
        }
    }
}
