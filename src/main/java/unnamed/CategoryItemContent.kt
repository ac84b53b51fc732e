/*
 * Renders one row of a lazy category list as an ExpandableCard, reading that row's
 * CategoryNavigation from the shared snapshot list by index.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.vallelia.ajio.home.category.model.CategoryNavigation
import com.vallelia.ajio.home.category.revamp.compose.composable.ExpandableCard
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel
import kotlin.jvm.internal.Ref

class CategoryItemContent(val navigations: SnapshotStateList<CategoryNavigation>, val model: AjioCategoryViewModel, val expandedItemPath: Ref.ObjectRef<Any?>) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // An index outside navigations throws. The same list and index also go to
        // CategoryCardAction. expandedItemPath is passed by reference, so writes through it are
        // seen by anything holding the same Ref.
        val currentItem = navigations[index]
        ExpandableCard(
            currentItem.categoryNav,
            CategoryCardAction(model, currentItem, navigations, index, 1),
            CategoryPathAction(expandedItemPath),
            navigations[index].isExpanded,
            model
        )
    }
}
