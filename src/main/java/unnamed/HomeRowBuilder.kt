/*
 * Adds one lazy list item per element of items and hands each item's content to
 * HomeRowItemContent, which is built from every captured value unchanged.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.vallelia.ajio.kmm.shared.model.home.BaseValue
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo

class HomeRowBuilder(
    val items: SnapshotStateList<Any>,
    val baseValue: BaseValue,
    val screenInfo: ScreenInfo,
    val itemSpacing: Int,
    val selectedItems: SnapshotStateList<Any>,
    val selectedIndex: Int,
    val listState: LazyListState,
    val scrollState: LazyListState,
    val containerWidth: Int,
    val itemContent: (Any, Any?) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // count is the list size when the builder runs, so an empty list adds nothing and five
        // elements give indices 0 to 4, each passed to the same HomeRowItemContent instance.
        scope.items(
            count = items.size,
            itemContent = HomeRowItemContent(
                items,
                baseValue,
                screenInfo,
                itemSpacing,
                selectedItems,
                selectedIndex,
                listState,
                scrollState,
                containerWidth,
                itemContent
            )
        )
    }
}
