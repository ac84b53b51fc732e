/*
 * Resumes a suspended ByteBufferChannel.readDouble call on byteChannel: invokeSuspend records the
 * value it was resumed with and re-enters readDouble, passing itself so the call continues from
 * this object's stored state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadDoubleContinuation(
    @JvmField val byteChannel: ByteBufferChannel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var savedChannel: ByteBufferChannel? = null

    @JvmField
    var savedState: Int = 0

    @JvmField
    var result: Any? = null

    /**
     * Or-ing with Int.MIN_VALUE sets only the sign bit, so 1 becomes -2147483647 and the other
     * bits keep their value.
     */
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as resumed so the suspended read continues from its saved state
        label = label or Int.MIN_VALUE
        val readDouble: suspend ByteBufferChannel.() -> Double = ByteBufferChannel::readDouble
        // startCoroutineUninterceptedOrReturn returns COROUTINE_SUSPENDED if readDouble suspends
        // again; otherwise it returns the value read.
        @Suppress("UNCHECKED_CAST")
        return readDouble.startCoroutineUninterceptedOrReturn(byteChannel, this as Continuation<Double>)
    }
}
