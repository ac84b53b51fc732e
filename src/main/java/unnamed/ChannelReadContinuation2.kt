/*
 * Holds the saved fields and state label of a suspended ByteChannelSequentialBase read. On resume
 * it stores the result and re-enters ByteChannelSequentialBase.g with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class ChannelReadContinuation2(@JvmField val channel: ByteChannelSequentialBase, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField var savedChannel: ByteChannelSequentialBase? = null
    @JvmField var buffer: ByteArray? = null
    @JvmField var offset: Int = 0
    @JvmField var remaining: Int = 0
    @JvmField var result: Any? = null
    @JvmField var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw result value, as the resumed function reads it unboxed.
        this.result = result.value
        labelBits = labelBits or Integer.MIN_VALUE
        // Only the channel and this continuation carry data here. The buffer, offset and count
        // passed are null and zeros, and the fields above keep them between suspensions.
        return ByteChannelSequentialBase.g(channel, null, 0, 0, this)
    }
}
