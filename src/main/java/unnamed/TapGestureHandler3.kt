/*
 * Finishes a tap gesture: it waits for the pointer to lift or be cancelled, launches
 * MutexUnlockLambda or MutexUnlockLambda2 over the shared callbacks on scope, and then reports the
 * up position to onTap or the last recorded position to onCancel.
 */
package unnamed

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TapGestureHandler3(
    private val scope: CoroutineScope,
    private val onTap: (Offset) -> Unit,
    private val onCancel: ((Offset) -> Unit)?,
    private val lastChange: Ref.ObjectRef<PointerInputChange>,
    private val callbacks: CallbackFlowScope
) {
    suspend fun handle(pointerScope: AwaitPointerEventScope): Unit? {
        val upOrCancel: PointerInputChange? = pointerScope.waitForUpOrCancellation()
        return if (upOrCancel != null) {
            // The up event is consumed so that other pointer handlers do not treat it as theirs.
            upOrCancel.consume()
            scope.launch(block = MutexUnlockLambda(callbacks, null))
            onTap(upOrCancel.position)
        } else {
            scope.launch(block = MutexUnlockLambda2(callbacks, null))
            // Returns null when no onCancel is given; the position comes from the last change
            // stored in lastChange, not from the cancelled event.
            onCancel?.invoke(lastChange.element.position)
        }
    }
}
