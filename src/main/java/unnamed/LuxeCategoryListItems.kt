/*
 * Adds one lazy list item per category, looked up by index. Each item is drawn by LuxyCategoryUI
 * with a click lambda built from the nav controller and that category.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import com.vallelia.ajio.home.category.revamp.compose.composable.LuxeCategoryClickLambda
import com.vallelia.ajio.home.category.revamp.compose.composable.LuxyCategoryUI
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.LuxeCategoryViewModel
import com.vallelia.ajio.services.data.Home.CMSNavigation

/**
 * The Luxe categories' list: one card per category; a tap opens the category's next level.
 */
fun LazyListScope.LuxeCategoryLazyListBuilder(navController: NavController, viewModel: LuxeCategoryViewModel, luxeCategoryList: List<CMSNavigation>) {
    items(luxeCategoryList.size) { index ->
        val navigation = luxeCategoryList[index]
        // A fresh lambda holds this row's category, so each card's tap carries its own category.
        LuxyCategoryUI(navigation, viewModel, LuxeCategoryClickLambda(navController, navigation))
    }
}
