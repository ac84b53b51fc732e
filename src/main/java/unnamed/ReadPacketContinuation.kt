/*
 * Holds the state of a suspended packet read on channel so the read can continue after suspension.
 * channelOwner and packet keep their values across the suspension point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase
import io.ktor.utils.io.core.ByteReadPacket
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ReadPacketContinuation(
    private val channel: ByteChannelSequentialBase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var channelOwner: ByteChannelSequentialBase? = null

    var packet: ByteReadPacket? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    /**
     * Stores the resume value and calls ByteChannelSequentialBase.H with channel, null and this
     * object. H's return value is passed straight back.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the read as being resumed.
        label = label or Int.MIN_VALUE
        return ByteChannelSequentialBase.H(channel, null, this)
    }
}
