/*
 * Renders one row of a lazy list of luxe categories from a fixed list of navigation entries.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.vallelia.ajio.home.category.revamp.compose.composable.LuxeCategoryL2
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.LuxeCategoryViewModel
import com.vallelia.ajio.services.data.Home.CMSNavigation

class LuxeCategoryItemRenderer(
    val navItems: List<CMSNavigation>,
    val viewModel: LuxeCategoryViewModel,
    val navController: NavController
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // index must lie within navItems, or this throws IndexOutOfBoundsException. Each row gets
        // its own CategoryClickHandler built from the shared viewModel and navController and that
        // row's entry.
        val navigation = navItems[index]

        LuxeCategoryL2(
            navigation,
            CategoryClickHandler(viewModel,navigation,navController)
        )
    }
}
