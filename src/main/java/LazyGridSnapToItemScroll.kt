/*
 * A scroll action that, when run, jumps the grid directly to item index with scrollOffset, leaving
 * the passed scope unused.
 */
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.grid.LazyGridState

internal class LazyGridSnapToItemScroll(
    private val gridState: LazyGridState,
    private val index: Int,
    private val scrollOffset: Int,
) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        gridState.snapToItemIndexInternal(index, scrollOffset)
    }
}
