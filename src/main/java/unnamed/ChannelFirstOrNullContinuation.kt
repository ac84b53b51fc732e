@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.firstOrNull

// Holds the suspended state of a firstOrNull call on a channel
internal class ChannelFirstOrNullContinuation(continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    /**
     * Channel and iterator persist here across suspension points of firstOrNull.
     */
    var channel: ReceiveChannel<*>? = null

    var iterator: ChannelIterator<*>? = null

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this continuation as resumed, so firstOrNull continues from
        // label instead of starting again.
        label = label or Int.MIN_VALUE
        // firstOrNull picks its saved state back up from this continuation, so no channel is passed
        val firstOrNull =
            ReceiveChannel<Any?>::firstOrNull as (ReceiveChannel<Any?>?, Continuation<Any?>) -> Any?
        return firstOrNull(null, this)
    }
}
