/*
 * Resumes a suspended ByteBufferChannel.readAvailableSuspend call. channel, dst, offset and length
 * keep that call's values while it waits. On resume, invokeSuspend saves the incoming outcome into
 * result, then calls readAvailableSuspend again with this continuation. The suppressions expose
 * the internal members used here and silence the unchecked cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteChannelReadContinuation3(
    @JvmField val owner: ByteBufferChannel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var channel: ByteBufferChannel? = null
    /**
     * dst, offset and length share the ByteArray, Int, Int types of readAvailableSuspend's
     * parameters.
     */
    @JvmField var dst: ByteArray? = null
    @JvmField var offset: Int = 0
    @JvmField var length: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        // Re-enters readAvailableSuspend's state machine with this continuation
        val readAvailableSuspend: suspend ByteBufferChannel.(ByteArray, Int, Int) -> Int = ByteBufferChannel::readAvailableSuspend
        // Calling through Function5 passes the receiver, three arguments and this continuation;
        // the return value, possibly the suspension marker, goes straight to the caller.
        return (readAvailableSuspend as Function5<ByteBufferChannel, ByteArray?, Int, Int, Continuation<Any?>, Any?>)
            .invoke(owner, null, 0, 0, this)
    }
}
