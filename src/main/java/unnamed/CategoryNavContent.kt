package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.vallelia.ajio.home.category.revamp.compose.composable.AjioCategoryUi
import com.vallelia.ajio.home.category.revamp.compose.composable.AjioSubCategoryUi
import com.vallelia.ajio.home.category.revamp.compose.fragment.AjioCategoryFragment
import com.vallelia.ajio.services.data.Home.CMSNavigation

/**
 * Content of the category destination.
 */
fun CategoryNavContent(
    fragment: AjioCategoryFragment,
    navController: NavHostController,
): @Composable (NavBackStackEntry) -> Unit = {
    AjioCategoryUi(fragment.viewModel, navController, fragment.loginViewModel)
}

/**
 * Content of the sub-category destination; reads the category chosen on the previous entry.
 */
fun SubCategoryNavContent(
    navController: NavHostController,
    fragment: AjioCategoryFragment,
): @Composable (NavBackStackEntry) -> Unit = {
    val navigation = navController.previousBackStackEntry
        ?.savedStateHandle
        ?.get<CMSNavigation>("selected_category")
    AjioSubCategoryUi(navController, fragment.viewModel, navigation)
}
