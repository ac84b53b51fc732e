// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class BaseFlushContinuation(
    val base: ByteChannelSequentialBase,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedBase: ByteChannelSequentialBase? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept on this object before re-entry because ByteChannelSequentialBase.u receives only
        // the base, null and this continuation, not the result.
        this.result = result
        // Flags the state machine that it is being resumed.
        this.label = this.label or Int.MIN_VALUE
        return ByteChannelSequentialBase.u(this.base, null, this)
    }
}
