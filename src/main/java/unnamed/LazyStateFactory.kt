/*
 * Creates a new lazy-layout scroll state on each invoke, initialized with the stored first-visible
 * index and scroll offset. kind selects the type: 0 gives LazyListState, 1 gives LazyGridState,
 * and any other value, including a negative one, gives LazyStaggeredGridState.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

class LazyStateFactory(
    private val initialIndex: Int,
    private val initialOffset: Int,
    private val kind: Int
) : Function0<Any> {
    /**
     * Returned as Any, so callers must cast to the type that matches kind.
     */
    override fun invoke(): Any =
        when (kind) {
            0 ->
                LazyListState(
                    initialIndex,
                    initialOffset,
                )
            1 ->
                LazyGridState(
                    initialIndex,
                    initialOffset,
                )
            else ->
                LazyStaggeredGridState(
                    initialIndex,
                    initialOffset,
                )
        }
}
