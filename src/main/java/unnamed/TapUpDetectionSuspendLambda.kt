package unnamed

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Waits for the pointer-up (or cancellation) event that completes the tap gesture.
 */
class TapUpDetectionSuspendLambda {
    /**
     * Returns null when the gesture is cancelled rather than completed by an up event.
     */
    suspend operator fun AwaitPointerEventScope.invoke(): PointerInputChange? = waitForUpOrCancellation()
}
