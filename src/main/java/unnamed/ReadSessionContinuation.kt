@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")

package unnamed

import io.ktor.utils.io.a
import io.ktor.utils.io.core.internal.ChunkBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Resumption state of the suspending read-session helper in io.ktor.utils.io. */
class ReadSessionContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var savedBuffer: ChunkBuffer? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags the call as a resumption
        label = label or Int.MIN_VALUE
        // Re-enters the helper with null arguments and this continuation; label and savedBuffer
        // carry its state across the suspension.
        return (::a as (Any?, Int, Continuation<Any?>) -> Any?)(null, 0, this)
    }
}
