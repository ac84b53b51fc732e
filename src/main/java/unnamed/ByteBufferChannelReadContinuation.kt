/*
 * Continuation for a suspending read on a ByteBufferChannel. Each resume stores the result, sets
 * label's sign bit and calls ByteBufferChannel.a0 with the channel, 0 and itself, then returns
 * what that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteBufferChannelReadContinuation(
    @JvmField val channel: ByteBufferChannel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * This class writes only result and label. offset, length, savedState, currentChannel and
     * buffer are left for the code that receives this continuation.
     */
    @JvmField var offset: Int = 0
    @JvmField var length: Int = 0
    @JvmField var savedState: Any? = null
    @JvmField var currentChannel: ByteBufferChannel? = null
    @JvmField var buffer: ByteBuffer? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks that the state machine is being resumed.
        label = label or Int.MIN_VALUE
        return ByteBufferChannel.a0(channel, 0, this)
    }
}
