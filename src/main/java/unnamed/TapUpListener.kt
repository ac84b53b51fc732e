/*
 * Waits for all pressed pointers to lift and calls onTap with the up position; a cancelled gesture
 * skips the callback.
 */
package unnamed

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal suspend fun AwaitPointerEventScope.tapUpListener(onTap: (Offset) -> Unit) {
    val up = waitForUpOrCancellation()
    if (up != null) {
        onTap(up.position)
    }
}
