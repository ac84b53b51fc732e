/*
 * Holds what a suspended writeFrame call needs in order to continue. It keeps the channel and the
 * other values that call saved in fields across the suspension.
 */
package unnamed

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.websocket.writeFrame
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of the suspending writeFrame call; resuming re-enters writeFrame with it.
class WriteFrameContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var channel: ByteWriteChannel? = null
    var payload: Any? = null
    var offset: Int = 0
    var remaining: Int = 0
    var fin: Boolean = false
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit lets writeFrame recognise this object as its own resumed state, so
        // it reads its saved values from these fields.
        this.label = this.label or Int.MIN_VALUE
        return writeFrame(null, null, false, this)
    }
}
