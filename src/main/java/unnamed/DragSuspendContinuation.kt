/*
 * Holds the saved locals of a suspended drag loop so that the drag function in
 * DragGestureDetectorKt can resume it. On resume, invokeSuspend stores the result and calls that
 * function again with null and zero arguments. The real pointer scope, drag callbacks and pointer
 * id are read back from the fields here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class DragSuspendContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var pointerScope: AwaitPointerEventScope? = null
    var onDragStart: Function1<*, *>? = null
    var onDrag: Function1<*, *>? = null
    var onDragEnd: Function1<*, *>? = null
    var outerPointerScope: AwaitPointerEventScope? = null
    var pointerId: Ref.LongRef? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label so drag resumes from the state saved in this continuation
        label = (label) or Int.MIN_VALUE
        return DragGestureDetectorKt.`drag-VnAYq1g`(null, 0L, null, null, null, this)
    }
}
