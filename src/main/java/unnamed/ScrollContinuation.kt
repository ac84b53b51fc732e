/*
 * Suspends while the block runs as a scroll on the list state at the given priority, and returns
 * when the block completes.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollList(
    listState: LazyListState,
    scrollPriority: MutatePriority,
    scrollBlock: suspend ScrollScope.() -> Unit
) {
    listState.scroll(scrollPriority, scrollBlock)
}
