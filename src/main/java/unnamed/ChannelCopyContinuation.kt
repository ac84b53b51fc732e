/*
 * Continuation that holds sourceChannel, transform, stateLabel and result between resumptions; on
 * resume it stores the result and calls ByteBufferChannel.Q again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChannelCopyContinuation(
    val channel: ByteBufferChannel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var sourceChannel: ByteBufferChannel? = null
    var transform: ((Any?) -> Any?)? = null
    var stateLabel: Int = 0
    var result: Any? = null
    var labelBits = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing with Integer.MIN_VALUE sets only the top bit and leaves the lower bits of
        // labelBits unchanged.
        labelBits = labelBits or Integer.MIN_VALUE
        return ByteBufferChannel.Q(channel, 0, null, this)
    }
}
