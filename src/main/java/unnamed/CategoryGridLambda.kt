/*
 * Supplies the body of a lazy grid as a LazyGridScope receiver function. invoke registers one cell
 * per entry of items, each drawn by CategoryGridItems with the captured click handler, view model
 * and selected index, and may then append one trailing cell.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.vallelia.ajio.home.category.revamp.compose.composable.`ComposableSingletons$AjioCategoryUiKt`
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel
import com.vallelia.ajio.utility.AppUtils

class CategoryGridLambda(
    private val items: List<*>,
    private val onItemClick: Function1<*, Unit>,
    private val viewModel: AjioCategoryViewModel,
    private val selectedIndex: Int
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGridScope: LazyGridScope) {
        val categorySize = items.size
        // The count comes from items.size, so 6 items with TalkBack off give 7 grid entries, and
        // an empty list gives only the trailing cell.
        lazyGridScope.items(
            count = categorySize,
            itemContent = CategoryGridItems(items, onItemClick, viewModel, selectedIndex)
        )
        // The extra spanning item is left out while TalkBack is active
        if (!AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            // maxLineSpan makes this cell fill a whole row whatever the column count, for example
            // a span of 3 in a three-column grid.
            lazyGridScope.item(
                span = { GridItemSpan(maxLineSpan) },
                content = `ComposableSingletons$AjioCategoryUiKt`.`lambda-3`
            )
        }
    }
}
