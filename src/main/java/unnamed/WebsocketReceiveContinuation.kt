/*
 * Keeps the locals of a suspended receiveDeserializedBase call alive between suspension points. On
 * resumption it records the result and flags the label before calling back into that function.
 */
package unnamed

import io.ktor.serialization.WebsocketConverterNotFoundException
import io.ktor.serialization.WebsocketDeserializeException
import io.ktor.util.reflect.TypeInfo
import io.ktor.websocket.DefaultWebSocketSession
import io.ktor.websocket.serialization.receiveDeserializedBase
import java.nio.charset.Charset
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation holding the suspended state of [receiveDeserializedBase].
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class WebsocketReceiveContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var typeInfo: TypeInfo? = null

    @JvmField
    var receiver: Any? = null

    @JvmField
    var charset: Charset? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @Throws(WebsocketConverterNotFoundException::class, WebsocketDeserializeException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells the function it is being resumed, so it reuses this
        // continuation instead of creating a new one; the lower bits still identify the suspension
        // point.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended function with this continuation so it resumes where it stopped.
        val resume = DefaultWebSocketSession::receiveDeserializedBase as (Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?
        return resume(null, null, null, null, this)
    }
}
