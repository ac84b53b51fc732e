/*
 * Runs one fling step through ScrollHandler so callers work in their own direction whatever
 * reverseDirection is set to.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/** Dispatches a fling delta, flipping it before and after when the direction is reversed. */
class FlingReverseLambda(
    val scrollHandler: ScrollHandler,
    val scrollScope: ScrollScope
) : (Offset) -> Offset {

    override operator fun invoke(delta: Offset): Offset {
        // With reverseDirection set, delta (0, 30) is dispatched as (0, -30), and a result of (0,
        // -10) comes back as (0, 10).
        val consumedByScroll = if (scrollHandler.reverseDirection) delta * -1f else delta
        val performedFling = scrollHandler.dispatchScroll(
            scrollScope,
            consumedByScroll,
            NestedScrollSource.Fling
        )
        return if (scrollHandler.reverseDirection) performedFling * -1f else performedFling
    }
}
