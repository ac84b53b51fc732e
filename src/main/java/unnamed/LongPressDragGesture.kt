/*
 * Runs the controller's long-press-then-drag detection inside a pointer input scope, reporting
 * drag events to the controller's longPressDragObserver.
 */
package unnamed

import androidx.compose.foundation.text.TextController
import androidx.compose.foundation.text.detectDragGesturesAfterLongPressWithObserver
import androidx.compose.ui.input.pointer.PointerInputScope

class LongPressDragGesture(private val controller: TextController) {
    suspend fun PointerInputScope.detectLongPressDrag() {
        val longPressDragObserver = controller.longPressDragObserver
        detectDragGesturesAfterLongPressWithObserver(longPressDragObserver)
    }
}
