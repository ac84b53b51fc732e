/*
 * Serves as the zero-argument Compose click callback for one category list entry. Each call
 * records the entry's name in a screen field of the view model, then either opens the category or
 * flips the entry's expanded flag, and finally logs a button tap. An entry opens only when its
 * child list is present and empty; null child details fall into the toggle branch. List entries
 * are replaced with copies rather than changed in place, so the SnapshotStateList registers the
 * change.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.vallelia.ajio.home.category.model.CategoryNavigation
import com.vallelia.ajio.home.category.revamp.compose.Utils.CategoryRevampEventLogger
import com.vallelia.ajio.home.category.revamp.compose.Utils.NavigationUtils
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Variant 0 handles an entry of the third screen level; any other variant handles the second level
// and collapses the previously expanded entry.
class CategoryNavigationLambda(val viewModel: AjioCategoryViewModel,
                               val navigation: CategoryNavigation, val items: SnapshotStateList<CategoryNavigation>
                               , val position: Int, val variant: Int) : Lambda<Unit>(0), Function0<Unit> {
    fun selection() {
        when (variant) {
            0 -> {
                viewModel.ajioScreen3 = navigation.categoryNav.name
                if (navigation.categoryNav.childDetails?.isEmpty() == true) {
                    viewModel.onCategoryClick(navigation.categoryNav, viewModel)
                } else {
                    // The flip reads isExpanded from the captured navigation, not from
                    // items[position], so a stale capture flips the stale value.
                    val currentState = !navigation.isExpanded
                    items[position] =
                        items[position].copy(
                            isExpanded = currentState,
                        )
                }
                CategoryRevampEventLogger.logButtonTap(
                    navigation.categoryNav.name,
                )
            }
            else -> {
                viewModel.ajioScreen2 = navigation.categoryNav.name
                // Choosing a second-level entry clears any level-three name left from an earlier
                // selection.
                viewModel.ajioScreen3 = ""
                if (navigation.categoryNav.childDetails?.isEmpty() == true) {
                    viewModel.onCategoryClick(navigation.categoryNav, viewModel)
                } else {
                    val currentState = !navigation.isExpanded
                    // The previous index is found before position is written. If it equals
                    // position, that entry is first collapsed and then set to currentState, so
                    // clicking an expanded entry leaves it collapsed.
                    val prevExpandedIndex = NavigationUtils.getPreviousSelectedPosition(items.toList())
                    if (prevExpandedIndex != null) {
                        items[prevExpandedIndex] =
                            items[prevExpandedIndex].copy(isExpanded = false)
                    }
                    items[position] =
                        items[position].copy(isExpanded = currentState)
                }
                CategoryRevampEventLogger.logButtonTap(
                    navigation.categoryNav.name
                )
            }
        }
    }

    override fun invoke() {
        selection()
    }
}
