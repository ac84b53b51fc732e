/*
 * Resumption state for ScrollFlingBehavior.performFling: invokeSuspend stores the result, sets the
 * sign bit of resultState, and re-calls performFling with null, 0f and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlingContinuation2(
    val owner: ScrollFlingBehavior,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var resultState: Int = 0
    var savedResult: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedResult = result.value
        resultState = resultState or Int.MIN_VALUE
        return owner.performFling(null, 0.0f, this)
    }
}
