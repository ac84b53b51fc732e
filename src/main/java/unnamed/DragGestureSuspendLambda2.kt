/*
 * Wraps one suspend call that starts drag-gesture detection in the given pointer-input scope,
 * reporting drags to the supplied text observer.
 */
package unnamed

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDragGesturesWithObserver
import androidx.compose.ui.input.pointer.PointerInputScope

class DragGestureSuspendLambda2(private val scope: PointerInputScope, private val observer: TextDragObserver) {
    suspend fun invokeSuspend()  {

        scope.detectDragGesturesWithObserver(observer)
    }
}
