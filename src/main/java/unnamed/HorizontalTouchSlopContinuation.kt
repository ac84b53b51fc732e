/*
 * A hand-built continuation for awaitHorizontalTouchSlopOrCancellation. It carries mutable fields
 * for gesture state, and when resumed it stores the result and calls that function again with
 * itself as the continuation.
 */
package unnamed

import androidx.compose.foundation.gestures.PointerDirectionConfig
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class HorizontalTouchSlopContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    /**
     * All fields are public and start as null or zero. Only result and resultState are assigned
     * inside this class.
     */
    var directionConfig: PointerDirectionConfig? = null
    var pointerScope: AwaitPointerEventScope? = null
    var slopPosition: Float = 0f

    var totalDistanceRef: Ref.LongRef? = null
    var pointerChange: PointerInputChange? = null
    var accumulatedX: Float = 0f
    var accumulatedY: Float = 0f

    var pointerIndex: Int = 0
    var block: ((PointerInputChange, Float) -> Unit)? = null

    var result: Result<Any?>? = null
    var resultState: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets just the sign bit and keeps the low bits, so 2 becomes
        // -2147483646.
        this.resultState = this.resultState or Int.MIN_VALUE
        return awaitHorizontalTouchSlopOrCancellation(
            null,
            0L,
            null,
            this,
        )
    }
}
