/*
 * Handles a tap on a CMS category. A category with children is saved under "selected_category" in
 * the current back-stack entry, and the app navigates to the level-2 route. A category without
 * children goes to a click handler instead. Every tap logs a button tap with the category's name.
 */
package com.vallelia.ajio.home.category.revamp.compose.composable

import androidx.navigation.NavHostController
import com.vallelia.ajio.home.category.revamp.compose.Utils.CategoryRevampEventLogger
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel
import com.vallelia.ajio.services.data.Home.CMSNavigation

class AjioCategoryClickLambda(
    private val navController: NavHostController,
    private val viewModel: AjioCategoryViewModel
) : (CMSNavigation) -> Unit {
    override fun invoke(category: CMSNavigation) {
        category.childDetails.let {
            if (!it.isNullOrEmpty()) {
                // The category is stored on the entry that is current before navigate, which is
                // the screen being left, not the new destination.
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    "selected_category",
                    category
                )
                navController.navigate(Screen.AjioCategoryScreenL2.route)
            } else {
                categoryViewModel?.handleCategoryClick(category, viewModel)
            }
        }
        with(CategoryRevampEventLogger) {
            logButtonTap(category.name)
        }
    }
}
