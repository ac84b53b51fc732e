/*
 * Resumption state for ByteBufferChannel.readShort: invokeSuspend records the incoming result,
 * sets the sign bit of resultState, and calls readShort again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadShortContinuation3(
    val channel: ByteBufferChannel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var channelSnapshot: ByteBufferChannel? = null
    var resultState: Int = 0
    var savedIndex: Int = 0
    var savedResult: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedResult = result.value
        resultState = resultState or Int.MIN_VALUE
        return channel.readShort(this)
    }
}
