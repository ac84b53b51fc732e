/*
 * Handles a press on a slider. It stores how far the press point lies from the current value
 * position, mirroring x for right-to-left layouts. It then waits for release and resets the offset
 * to zero if the gesture is cancelled.
 */
package unnamed

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

class SliderPressGestureHandler(
    private val isRtl: Boolean,
    private val maxOffset: Float,
    private val offsetState: MutableState<Float>,
    private val valueState: State<Float>
) {
    suspend fun PressGestureScope.handlePress(offset: Offset) {
        // Example: with maxOffset 300, a right-to-left press at x 100 and value 150, the offset is
        // 300 - 100 - 150 = 50.
        offsetState.value =
            (if (isRtl) maxOffset - offset.x else offset.x) - valueState.value
        try {
            // A normal release leaves the stored offset as it is.
            awaitRelease()
        } catch (e: GestureCancellationException) {
            offsetState.value = 0f
        }
    }
}
