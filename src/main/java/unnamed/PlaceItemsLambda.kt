/*
 * Places every laid-out list item, but leaves the pinned item out of the loop and places it last.
 * Later placement draws on top, so the pinned item ends up above any item it overlaps.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListPositionedItem
import androidx.compose.ui.layout.Placeable

class PlaceItemsLambda(
    private val items: ArrayList<LazyListPositionedItem>,
    private val pinnedItem: LazyListPositionedItem?
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        items.forEach {
            // The check compares references, so only the exact pinned instance is skipped.
            if (it !== pinnedItem) {
                it.place(scope)
            }
        }
        if (pinnedItem != null) {
            pinnedItem.place(scope)
        }
    }
}
