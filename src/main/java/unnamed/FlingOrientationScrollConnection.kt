/*
 * Nested-scroll connection that, after children scroll or fling, claims the leftover movement
 * along orientation, so that parents receive only the cross-axis remainder.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * A [NestedScrollConnection] that, after a fling, consumes the remaining scroll and velocity
 * along [orientation] only.
 */
class FlingOrientationScrollConnection(
    val orientation: Orientation,
) : NestedScrollConnection {

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // Outside fling sources it claims nothing. For example, with Vertical and available
        // Offset(5f, 12f) during a fling it returns Offset(0f, 12f), which leaves the 5f
        // horizontal remainder to the parent.
        return when (source) {
            NestedScrollSource.Fling -> {
                when (orientation) {
                    // Consume only the orientation en-forced
                    Orientation.Vertical -> available.copy(x = 0f)
                    Orientation.Horizontal -> available.copy(y = 0f)
                }
            }

            else -> {
                Offset.Zero
            }
        }
    }

    /**
     * Unlike onPostScroll, this has no source check, so every post-fling call returns the
     * available velocity on the oriented axis only.
     */
    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity,
    ): Velocity {
        return when (orientation) {
            // Consume only the orientation en-forced
            Orientation.Vertical -> available.copy(x = 0f)
            Orientation.Horizontal -> available.copy(y = 0f)
        }
    }
}
