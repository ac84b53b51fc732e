/*
 * Holds the suspended state of joinToImpl: the channel, a flag, the last result and a label. On
 * resume it stores the result, sets the label's sign bit and calls joinToImpl again with this
 * continuation. It passes null for both channels and false for the flag, so the saved fields carry
 * the real state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase
import io.ktor.utils.io.internal.joinToImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspension state used to resume [joinToImpl]. */
class JoinToContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var channel: ByteChannelSequentialBase? = null
    var flag = false
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as being resumed
        label = label or Int.MIN_VALUE
        // The function reference is cast to a four-argument form so that it can be called with
        // this continuation as the last argument.
        val resume = ByteChannelSequentialBase::joinToImpl as (Any?, Any?, Boolean, Continuation<Any?>) -> Any?
        return resume(null, null, false, this)
    }
}
