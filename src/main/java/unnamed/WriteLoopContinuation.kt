/*
 * Hand-built continuation for WebSocketWriter.writeLoop. When the loop suspends, it keeps its
 * state here. On resumption, invokeSuspend stores the result and re-enters writeLoop with this
 * object. Visibility errors are suppressed because the file reaches non-public members such as
 * Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.websocket.WebSocketWriter

import java.nio.ByteBuffer

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.ChannelIterator

class WriteLoopContinuation(
    val writer: WebSocketWriter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var socketWriter: WebSocketWriter? = null
    var buffer: ByteBuffer? = null
    var iterator: ChannelIterator<*>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as a resumption so writeLoop continues from the saved state
        label = label or Integer.MIN_VALUE
        return writer.writeLoop(null, this)
    }
}
