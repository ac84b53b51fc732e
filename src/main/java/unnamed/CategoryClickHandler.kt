/*
 * Acts as one of two callbacks, and the constructor used decides which. Kind 0 handles a tap on a
 * Luxe category: it records that category as the second-level screen name in the view model,
 * resets the third and fourth levels, then either passes the category to the view model or opens
 * the third level, and finally logs the tap. Kind 1 fills a lazy list with one row per child, each
 * drawn by LuxeCategoryItemRenderer, and ends the list with a spacer. Both constructors take the
 * same three values, and only their order differs.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController

import com.vallelia.ajio.home.category.revamp.compose.Utils.CategoryRevampEventLogger
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.home.category.revamp.compose.composable.loadLuxeCategoryL3
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.LuxeCategoryViewModel
import com.vallelia.ajio.services.data.Home.CMSNavigation

import kotlin.jvm.internal.Lambda

/**
 * Kind 0 handles a click on a category, kind 1 fills the lazy column with the child categories.
 */
class CategoryClickHandler : Lambda<Unit>, Function1<Any?, Unit> {
    /**
     * Only the constructors set this: the first sets 0 and the second sets 1. invoke treats any
     * non-zero value as the list filler.
     */
    val kind: Int
    val viewModel: LuxeCategoryViewModel
    val navigation: CMSNavigation?
    val navController: NavController

    constructor(
        viewModel: LuxeCategoryViewModel,
        navigation: CMSNavigation?,
        navController: NavController
    ) : super(1) {
        this.kind = 0
        this.viewModel = viewModel
        this.navigation = navigation
        this.navController = navController
    }

    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a non-null navigation, and a null here throws a
                // NullPointerException.
                val navigation = this.navigation!!
                viewModel.luxeScreen2 = navigation.name
                // Both deeper levels are reset, so after a tap only the tapped second level is
                // recorded.
                viewModel.luxeScreen3 = ""
                viewModel.luxeScreen4 = ""
                // Only a list known to be empty goes to the view model. A null childDetails fails
                // the == true check, so it also leads to the third level.
                if (navigation.childDetails?.isEmpty() == true){
                    viewModel.onCategoryClick(navigation, viewModel)
                }
                else {
                    loadLuxeCategoryL3(navController, navigation)
                }
                CategoryRevampEventLogger.logButtonTap(navigation.name)
            }
            else -> {
                // Kind 1 expects its argument to be a LazyListScope, and anything else throws a
                // ClassCastException.
                val scope = item as LazyListScope
                val childDetails = navigation?.childDetails
                // When there is no child list, nothing is added, not even the spacer. For example,
                // three children give three rows and one spacer.
                if (childDetails != null) {
                    scope.items(count = childDetails.size) { index ->
                        with(LuxeCategoryItemRenderer(childDetails, viewModel, navController)) { Item(index) }
                    }
                    // Added once, after all child rows: a capture-free item, the gap that ends the list.
                    scope.item { Spacer(modifier = Modifier.height(16.dp)) }
                }
            }
        }
        return Unit
    }

    constructor(
        navigation: CMSNavigation?,
        viewModel: LuxeCategoryViewModel,
        navController: NavController
    ) : super(1) {
        this.kind = 1
        this.navigation = navigation
        this.viewModel = viewModel
        this.navController = navController
    }
}
