/*
 * Holds the suspended state of a WebSocketReader call. When resumed, it stores the result, flags
 * label and re-enters the reader's b with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.websocket.FrameTooBigException
import io.ktor.websocket.ProtocolViolationException
import io.ktor.websocket.WebSocketReader
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WebSocketFrameContinuation(val reader: WebSocketReader, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var savedReader: WebSocketReader? = null
    var buffer: ByteBuffer? = null
    var result: Any? = null
    var label: Int = 0

    @Throws(FrameTooBigException::class, ProtocolViolationException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // mark the continuation as resumed so the reader restores its saved state
        label = label or Int.MIN_VALUE
        return reader.b(null, this)
    }
}
