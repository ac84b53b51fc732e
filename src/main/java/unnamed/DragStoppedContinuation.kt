/*
 * Holds the state of a suspended DragStopHandler.onDragStopped call so it can resume; the fields
 * are saved locals and label holds the resume point.
 */
package unnamed

import androidx.compose.foundation.gestures.DragEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineScope

/** Continuation of [DragStopHandler.onDragStopped]; keeps its locals between resumptions. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class DragStoppedContinuation(val outer: DragStopHandler, continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var dragOwner: DragStopHandler? = null
    var scope: CoroutineScope? = null
    var event: DragEvent.DragStopped? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label, then re-enters onDragStopped with null arguments and this
        // object.
        label = label or Int.MIN_VALUE
        return outer.onDragStopped(null, null, this)
    }
}
