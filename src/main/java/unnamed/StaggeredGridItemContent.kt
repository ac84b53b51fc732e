/*
 * Composes one staggered-grid item: finds its position inside its interval, looks up its key and
 * wraps the item body in a pinnable item tied to the grid state.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda

public class StaggeredGridItemContent(
    private val state: LazyStaggeredGridState
) {
    @Composable
    public operator fun invoke(interval: IntervalList.Interval<LazyStaggeredGridIntervalContent?>, index: Int) {
        // Converts the global index to one within the interval, e.g. startIndex 10 and index 13
        // give 3.
        val localIndex: Int = index - interval.startIndex
        val finalKey: Function1<Int, Any>? = (interval.value as LazyStaggeredGridIntervalContent).key
        // The key is null when the interval has no key function.
        val itemKey: Any? =  finalKey?.invoke(localIndex)

        LazyLayoutPinnableItem(
            itemKey,
            index,
            state.pinnedItems,
            composableLambda(currentComposer, 1181040114, true, StaggeredGridItemBody(interval, localIndex)) as @Composable () -> Unit
        )
    }
}
