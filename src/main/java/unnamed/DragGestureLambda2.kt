/*
 * Adapts text drag handling to a pointer-input block: run in a PointerInputScope, it waits for a
 * long press and then reports the drag to the given TextDragObserver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDragGesturesAfterLongPressWithObserver
import androidx.compose.ui.input.pointer.PointerInputScope

class DragGestureLambda2(private val dragObserver: TextDragObserver) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectDragGesturesAfterLongPressWithObserver(dragObserver)
    }
}
