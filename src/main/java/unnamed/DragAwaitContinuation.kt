/*
 * Holds the state of a suspended awaitDragOrCancellation call: the pointer scope, a long
 * reference, the latest result and a label. Each resume goes through invokeSuspend, which stores
 * the result and marks the label before calling the function again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.foundation.gestures.awaitDragOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class DragAwaitContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var scope: AwaitPointerEventScope? = null
    var distanceRef: Ref.LongRef? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets the sign bit and keeps the low bits, so a label of 1 becomes
        // Int.MIN_VALUE + 1.
        this.label = label or Int.MIN_VALUE
        // Re-enters the suspending function with this continuation so it resumes at the stored label
        return (AwaitPointerEventScope::awaitDragOrCancellation as Function3<AwaitPointerEventScope?, PointerId, Continuation<Any?>, Any?>)
            .invoke(null, PointerId(0L), this)
    }
}
