/*
 * Holds the state of one suspended ByteChannelSequentialBase call, keeping baseRef, result and
 * label alive across suspension points. On resume, invokeSuspend stores the result and calls
 * base.k again with this same frame, so the call's state lives here rather than on the stack.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteChannelSequentialBaseContinuation(
    val base: ByteChannelSequentialBase,
    p1: Continuation<Any?>
) : ContinuationImpl(p1) {
    var baseRef: ByteChannelSequentialBase? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(p1: Result<Any?>): Any? {
        this.result = p1
        // high bit flags a resumed call for the state machine
        this.label = this.label or Int.MIN_VALUE
        return this.base.k(this)
    }
}
