/*
 * Continuation for a suspending read into a byte array on a ByteChannelSequentialBase. Each resume
 * saves the result, sets label's sign bit and calls channel.o with null, 0, 0 and itself, then
 * returns what that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase
import java.io.EOFException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteChannelReadContinuation(
    @JvmField val channel: ByteChannelSequentialBase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Only result and label are written here; the other fields are left for the code that receives
     * this continuation.
     */
    @JvmField var currentChannel: ByteChannelSequentialBase? = null
    @JvmField var dst: ByteArray? = null
    @JvmField var offset: Int = 0
    @JvmField var length: Int = 0
    @JvmField var remaining: Int = 0
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    @Throws(EOFException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks that the state machine is being resumed.
        label = label or Int.MIN_VALUE
        return channel.o(null, 0, 0, this)
    }
}
