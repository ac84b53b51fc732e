/*
 * Holds the suspended state of an awaitScrollEvent call. On resume it stores the incoming result,
 * sets the sign bit of label and calls awaitScrollEvent again with a null pointer scope and itself
 * as the continuation.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitScrollEvent
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AwaitScrollEventContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
        var result: Result<Any?> = Result.success(null)
        var label: Int = 0
        var pointerScope: AwaitPointerEventScope? = null
        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            label = label or Int.MIN_VALUE
            return awaitScrollEvent(null, this)
        }
    }
