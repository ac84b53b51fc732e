package unnamed

import io.ktor.websocket.WebSocketWriter

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [WebSocketWriter.flush]: keeps the values flush saves across a suspension
 * and re-enters flush when resumed.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class WebSocketFlushContinuation(
    val writer: WebSocketWriter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * These fields hold the values flush keeps across a suspension and restores when it resumes.
     */
    var savedValue: Any? = null
    var firstPending: PendingFlush? = null
    var secondPending: PendingFlush? = null
    /**
     * This holds the outcome flush reads after it is re-entered.
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells flush that it is being resumed rather than called anew.
        label = label or Int.MIN_VALUE
        // Passing this same continuation lets flush find its saved label and fields instead of
        // starting over.
        return (WebSocketWriter::flush as (WebSocketWriter, Continuation<Unit>) -> Any?)(
                writer, this as Continuation<Unit>)
    }
}
