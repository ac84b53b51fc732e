/*
 * Renders one category grid cell for an index by passing the navigation item at that index, the
 * click handler, the index itself and the view model to CategoryItem.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.vallelia.ajio.home.category.revamp.compose.composable.CategoryItem
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel
import com.vallelia.ajio.services.data.Home.CMSNavigation

class CategoryGridItems(
    private val items: List<CMSNavigation>,
    private val onItemClick: (CMSNavigation) -> Unit,
    private val viewModel: AjioCategoryViewModel
) {

    @Composable
    fun invoke(index: Int) {
        CategoryItem(this.items[index], this.onItemClick, index, this.viewModel)
    }
}
