/*
 * Reports a press to the text drag observer: onDown at the first pointer's position, then onUp
 * once that pointer is no longer pressed; movement in between is not reported.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class TapGestureLambda(
    private val observer: TextDragObserver
) : suspend (AwaitPointerEventScope) -> Unit {

    override suspend fun invoke(pointerScope: AwaitPointerEventScope) {
        val downEvent = pointerScope.awaitFirstDown()
        observer.onDown(downEvent.position)

        while (true) {
            val moveEvent = pointerScope.awaitPointerEvent()
            // An event lacking the first pointer's change counts as released.
            val pressed = moveEvent.changes.any {
                it.id == downEvent.id && it.pressed
            }
            if (!pressed) break
        }

        observer.onUp()
    }
}
