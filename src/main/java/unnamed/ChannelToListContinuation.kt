/*
 * A continuation frame for the channel toList function. It stores the channel, its iterator, the
 * list being built and a state label across suspensions, so the function can resume collecting
 * where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toList

class ChannelToListContinuation(continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {

    var collectedList: List<Any?>? = null
    var pendingList: List<Any?>? = null
    var channel: ReceiveChannel<Any?>? = null
    var iterator: ChannelIterator<Any?>? = null
    var suspendResult: Any? = null
    var resumeState: Int = 0

    // Resumes the toList state machine with this continuation.
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The high bit is OR-ed into resumeState before toList is re-entered with a null receiver
        // and this frame, so the iterator, lists and label are read back from these fields.
        suspendResult = result.value
        resumeState = resumeState or Int.MIN_VALUE
        return (ReceiveChannel<Any?>::toList as (ReceiveChannel<Any?>?, Continuation<Any?>) -> Any?)
            .invoke(null, this)
    }
}
