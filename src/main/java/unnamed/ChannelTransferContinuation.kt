/*
 * Holds the suspended state of a channel-to-channel transfer. The source, its iterator and the
 * destination stay in fields between suspensions, so the transfer can pick up where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelsKt
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ChannelTransferContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var destination: SendChannel<Any?>? = null
    var iterator: ChannelIterator<Any?>? = null
    var label: Int = 0
    var result: Any? = null
    var source: ReceiveChannel<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit on label tells the resumed toChannel call that it is continuing
        // with this object rather than starting fresh.
        this.label = this.label or Int.MIN_VALUE
        // The source and destination arguments are null here, so the resumed call works from the
        // state stored in this object.
        return ChannelsKt.toChannel(null, null, this)
    }
}
