/*
 * Routes nested scroll events to pull callbacks. Upward drags are offered to onPull before the
 * child scrolls, and downward drags only after the child has taken what it can. The value onPull
 * returns becomes the consumed vertical offset. Flings go to onRelease whatever enabled is, and
 * its result becomes the consumed vertical velocity.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class NestedPullConnection(
    val onPull: (pullDelta: Float) -> Float,
    val onRelease: suspend (flingVelocity: Float) -> Float,
    val enabled: Boolean
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!enabled) return Offset.Zero
        return when {
            // A negative y is an upward drag, so the pull shrinks before the content scrolls.
            source == NestedScrollSource.Drag && available.y < 0 -> {
                onPull(available.y) .toOffset()
            }
            else -> Offset.Zero
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (!enabled) return Offset.Zero
        return when {
            // Positive leftover y means the child reached its top, so the remaining downward drag
            // extends the pull.
            source == NestedScrollSource.Drag && available.y > 0 -> onPull(available.y) .toOffset()
            else -> Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return Velocity(0f, onRelease(available.y))
    }
}

/**
 * Places the value on the y axis only, with x fixed at 0.
 */
private fun Float.toOffset(): Offset {
    return Offset(0f, this)
}
