// snapToItemIndexInternal is internal to the foundation module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState

/**
 * A suspend block shaped as a scroll body, taking a ScrollScope, so that it can be passed where a
 * scroll block is expected.
 */
class SnapToItemSuspendLambda(
    private val state: LazyListState,
    private val scrollIndex: Int,
    private val scrollOffset: Int
) : suspend (ScrollScope) -> Unit {

    override suspend fun invoke(scope: ScrollScope) {
        // Calls snapToItemIndexInternal with the stored item index and offset.
        state.snapToItemIndexInternal(scrollIndex, scrollOffset)
    }
}
