/*
 * Composes one lazy-grid item by mapping the grid-wide index into its interval and asking that
 * interval for an optional key. It then wraps the content so the item can stay composed while
 * pinned in state.pinnedItems.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.runtime.Composable

class LazyGridItemContentLambda(private val state: LazyGridState) {
    @Composable
    operator fun invoke(
        interval: IntervalList.Interval<LazyGridIntervalContent>,
        index: Int
    ) {
        // Index of the item relative to the start of its interval
        val localIndex = index - interval.startIndex
        // Keys use the local index, so for startIndex 10 and index 13 the key lambda gets 3; the
        // key is null when the interval defines none.
        val key = interval.value.key?.invoke(localIndex)

        // The pinnable wrapper gets the grid-wide index, while the content gets the local one.
        LazyLayoutPinnableItem(key, index, state.pinnedItems) {
            PinnedItemContentLambda(interval, localIndex)()
        }
    }
}
