/*
 * Continuation used when discardExact on a ByteReadChannel suspends. On resumption it stores the
 * whole Result, sets the sign bit of label and calls discardExact again with a null receiver, 0
 * and itself, returning that call's value, and an EOFException from that call propagates.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.discardExact
import java.io.EOFException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DiscardExactContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var result: Any? = null
    var count: Long = 0L
    var label = 0

    @Throws(EOFException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Re-enters discardExact with this continuation, which carries its saved state.
        @Suppress("UNCHECKED_CAST")
        val discard = (ByteReadChannel::discardExact) as (ByteReadChannel?, Long, Continuation<Any?>) -> Any?
        return discard(null, 0L, this)
    }
}
