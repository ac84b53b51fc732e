/*
 * Holds the state of a suspended OkHttpEngine.c call, namely its engine, coroutine context, date
 * and WebSocket session, so the call can resume at the point stored in label.
 */
package unnamed

import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.engine.okhttp.OkHttpWebsocketSession
import io.ktor.util.date.GMTDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of the engine's suspending call `c`; keeps its locals between resumptions. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class EngineCallContinuation(val engine: OkHttpEngine, continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var callEngine: OkHttpEngine? = null
    var callContext: CoroutineContext? = null
    var callDate: GMTDate? = null
    var webSocketSession: OkHttpWebsocketSession? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label, then re-enters c with null arguments and this object as the
        // continuation.
        label = label or Int.MIN_VALUE
        return engine.c(null, null, null, this)
    }
}
