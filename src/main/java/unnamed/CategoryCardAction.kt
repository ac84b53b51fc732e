package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.vallelia.ajio.home.category.model.CategoryNavigation
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel

/**
 * A sub-category card's arrow tap (kind 1): the card at [index] opens, or closes when it was open,
 * and every other open card closes. Items are replaced in the state list, so the list recomposes.
 */
class CategoryCardAction(
    private val model: AjioCategoryViewModel,
    private val item: CategoryNavigation,
    private val navigations: SnapshotStateList<CategoryNavigation>,
    private val index: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val expand = !item.isExpanded
        for (i in navigations.indices) {
            if (i != index && navigations[i].isExpanded) {
                navigations[i] = navigations[i].copy(isExpanded = false)
            }
        }
        navigations[index] = item.copy(isExpanded = expand)
    }
}
