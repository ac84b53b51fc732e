/*
 * Keeps the pointer-event scope and the drag callback in fields while drag is suspended, along
 * with the resumed result and the suspension label.
 */
package unnamed

import androidx.compose.foundation.gestures.drag_jO51t88
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of the suspending drag call; resuming re-enters drag with it.
class DragGestureContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var scope: AwaitPointerEventScope? = null
    var onDrag: Function1<*, *>? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit lets drag recognise this object as its own resumed state and clear
        // the bit to find where it stopped.
        this.label = this.label or Int.MIN_VALUE
        return drag_jO51t88(null, 0L, null, this)
    }
}
