/*
 * Continuation object that carries the state of a suspended call into channel.y. When it is
 * resumed, it stores the outcome and calls channel.y again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import io.ktor.utils.io.core.BytePacketBuilder
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of ByteBufferChannel.y between resumptions
public class ChannelSuspendContinuation(public val channel: ByteBufferChannel, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    public var byteChannel: ByteBufferChannel? = null

    public var buffer: ByteBuffer? = null

    public var packetBuilder: BytePacketBuilder? = null

    public var position: Int = 0

    public var result: Any? = null

    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, so the lower bits of label are kept. For
        // example, label 2 becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        // Passes 0 and nulls as the arguments, with this object as the continuation.
        return channel.y(0, null, null, this)
    }
}
