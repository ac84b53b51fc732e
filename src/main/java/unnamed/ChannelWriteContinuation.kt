// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import io.ktor.utils.io.internal.WriteSessionImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChannelWriteContinuation(
    val channel: ByteBufferChannel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var session: WriteSessionImpl? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored here before re-entry because ByteBufferChannel.h0 receives only the channel, this
        // continuation and null, not the result itself.
        this.result = result
        // Flags the state machine that it is being resumed.
        this.label = this.label or Int.MIN_VALUE

        return ByteBufferChannel.h0(channel, this, null)
    }
}
