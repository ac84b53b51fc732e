/*
 * Snaps a staggered grid to an item index plus offset inside the given ScrollScope, without
 * animation.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

class StaggeredGridScrollToItem(val state: LazyStaggeredGridState, val index: Int, val scrollOffset: Int) : suspend ScrollScope.() -> kotlin.Unit {

    override suspend fun invoke(scope: ScrollScope) {
        state.snapToItemInternal(scope, index, scrollOffset)
    }
}
