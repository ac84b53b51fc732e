/*
 * Builds a click action that navigates to the coupon bonanza how-it-works route.
 */
package unnamed

import androidx.navigation.NavHostController

internal fun NavigateToCouponHowItWorks(navController: NavHostController):()->Unit=
    { navController.navigate("finish/coupon bonanza - how it works screen") }
