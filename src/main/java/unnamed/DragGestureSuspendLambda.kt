/*
 * Wraps a text drag observer so a pointer input scope can run Compose's down-and-drag gesture
 * detector with it; the suppression permits calling library-internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DragGestureSuspendLambda(val observer: TextDragObserver) {
    
    public suspend fun detectDrag(pointerInputScope: PointerInputScope): Unit = pointerInputScope.detectDownAndDragGesturesWithObserver(observer);
}
