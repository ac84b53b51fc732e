/*
 * Holds the suspended state of onPostFling on a scrollable nested scroll connection. Each resume
 * stores the result, flags the resume in stateBits, and calls onPostFling again, passing this
 * object as the continuation.
 */
package unnamed

import androidx.compose.foundation.gestures.`ScrollableKt$scrollableNestedScrollConnection$1`

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PostFlingContinuation(
    lastConnection: `ScrollableKt$scrollableNestedScrollConnection$1`, continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedConnection: `ScrollableKt$scrollableNestedScrollConnection$1`? = null
    var velocityX = 0L
    var result: Any? = null
    /**
     * Int.MIN_VALUE is ORed into this value on each resume, so the sign bit marks a resumed call.
     */
    var stateBits = 0
    val lastConnection: `ScrollableKt$scrollableNestedScrollConnection$1`

    init {
        this.lastConnection = lastConnection
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Mark the continuation as resumed before re-entering the suspend function.
        stateBits = stateBits or Int.MIN_VALUE
        return lastConnection.onPostFling_RZ2iAVY(0L, 0L, this)
    }
}
