/*
 * A continuation frame for the channel none function. It holds the channel, the last resumed value
 * and a state label between suspensions, so the function can carry on where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.none

class ChannelNoneContinuation(continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {

    var channel: ReceiveChannel<Any?>? = null
    var suspendResult: Any? = null
    var resumeState: Int = 0

    // Resumes the none state machine with this continuation.
    @Suppress("UNCHECKED_CAST", "DEPRECATION", "DEPRECATION_ERROR")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The high bit is OR-ed into resumeState before none is re-entered with a null receiver
        // and this frame, so the receiver and label come from this frame's fields.
        suspendResult = result.value
        resumeState = resumeState or Int.MIN_VALUE
        return (ReceiveChannel<Any?>::none as (ReceiveChannel<Any?>?, Continuation<Any?>) -> Any?)
            .invoke(null, this)
    }
}
