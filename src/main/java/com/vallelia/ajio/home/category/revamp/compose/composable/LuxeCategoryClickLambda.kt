/*
 * Handles a tap in the Luxe category grid. The invoked argument is not used. It stores the
 * category given at construction under "selected_category", always navigates to the Luxe level-2
 * route, and logs that category's name.
 */
package com.vallelia.ajio.home.category.revamp.compose.composable

import androidx.navigation.NavController
import com.vallelia.ajio.home.category.revamp.compose.Utils.CategoryRevampEventLogger
import com.vallelia.ajio.services.data.Home.CMSNavigation

class LuxeCategoryClickLambda(
    private val navController: NavController,
    private val navigation: CMSNavigation
) : (CMSNavigation) -> Unit {

    override fun invoke(it: CMSNavigation) {
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "selected_category",
            navigation
        )
        navController.navigate(Screen.LuxeCategoryScreenL2.route)
        with(CategoryRevampEventLogger) {
            logButtonTap(navigation.name)
        }
    }
}
