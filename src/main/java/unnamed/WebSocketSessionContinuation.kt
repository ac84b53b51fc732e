/*
 * Holds the state of a suspended call to session.b: on resume it stores the value, marks label and
 * re-enters that call with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.websocket.CloseReason
import io.ktor.websocket.DefaultWebSocketSessionImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WebSocketSessionContinuation(
    @JvmField val session: DefaultWebSocketSessionImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * savedSession, cause and reason are never written anywhere in this class.
     */
    @JvmField
    var savedSession: DefaultWebSocketSessionImpl? = null

    @JvmField
    var cause: Throwable? = null

    @JvmField
    var reason: CloseReason? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    // Stores the resume value, flags the continuation as resumed and re-enters the suspended call.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The or sets only the sign bit of label and keeps all of its other bits.
        label = label or Int.MIN_VALUE
        return session.b(null, null, this)
    }
}
