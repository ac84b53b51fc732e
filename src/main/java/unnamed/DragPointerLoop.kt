/*
 * Follows one pointer through a gesture inside a Compose pointer-input scope, updating two shared
 * refs until the gesture ends. downChangeRef holds the pointer being tracked, and currentChangeRef
 * holds its latest change. The loop ends when every change is up, any change is consumed or out of
 * bounds, a change is consumed in the Final pass, or the tracked pointer lifts with no other
 * pointer pressed.
 */
package unnamed

import androidx.compose.foundation.gestures.isPointerUp
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlin.jvm.internal.Ref

class DragPointerLoop(
    private val downChangeRef: Ref.ObjectRef<PointerInputChange>,
    private val currentChangeRef: Ref.ObjectRef<PointerInputChange?>
) {
    suspend fun AwaitPointerEventScope.awaitDrag() {
        var circuitBroken = false
        while (!circuitBroken) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // Setting the flag does not stop the current pass, so the ref updates below still run
            // before the loop ends.
            if (event.changes.all{ it.changedToUpIgnoreConsumed() }) circuitBroken = true
            if (event.changes.any{
                it.isConsumed || it
                    .isOutOfBounds(size, extendedTouchPadding)
            }) circuitBroken = true
            if (awaitPointerEvent(PointerEventPass.Final).changes.any{ it.isConsumed }) circuitBroken = true
            if (event.isPointerUp(downChangeRef.element.id)) {
                // The tracked pointer was lifted: continue with another pressed pointer, if any
                var pos = event.changes.firstOrNull{ it.pressed }
                if (pos != null) {
                    downChangeRef.element = pos
                    currentChangeRef.element = downChangeRef.element
                } else circuitBroken = true
            } else {
                // This becomes null when the tracked pointer is missing from this event.
                currentChangeRef.element = event.changes.firstOrNull{ it.id == downChangeRef.element.id }
            }
        }
    }
}
