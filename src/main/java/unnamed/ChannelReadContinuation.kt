/*
 * Continuation that keeps a source and a target ByteBufferChannel, a buffer and two Ref holders
 * across suspension; each resume stores the result, sets the top bit of labelBits and re-enters
 * ByteBufferChannel.l, passing itself and null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ChannelReadContinuation(
    val channel: ByteBufferChannel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var sourceChannel: ByteBufferChannel? = null
    var buffer: Any? = null
    var bufferRef: Ref.ObjectRef<*>? = null
    var targetChannel: ByteBufferChannel? = null
    var valueRef: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var labelBits = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelBits = labelBits or Integer.MIN_VALUE
        return ByteBufferChannel.l(channel, this, null)
    }
}
