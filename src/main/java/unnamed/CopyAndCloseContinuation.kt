/*
 * Continuation object for a suspended ByteReadChannel.copyAndClose call. It keeps the channel, the
 * last result and a state label. On resumption it records the result and re-enters copyAndClose
 * with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyAndClose
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CopyAndCloseContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    @JvmField
    var channel: ByteWriteChannel? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit on the label while keeping its lower bits, so the re-entered call can
        // tell this is a resumption.
        label = label or Int.MIN_VALUE
        // Re-enters copyAndClose, which resumes from the state saved in this continuation
        return (ByteReadChannel::copyAndClose as (Any?, Any?, Any?, Any?) -> Any?).invoke(null, null, 0L, this)
    }
}
