/*
 * Lets a suspended ByteBufferChannel.readBlockSuspend call continue. The fields keep that call's
 * values between suspensions. On each resume, invokeSuspend records the outcome and runs
 * readBlockSuspend again, with this object as its continuation. The file-level suppressions make
 * the internal function and Result.value reachable, and they allow the unchecked cast below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteChannelBlockContinuation(
    @JvmField val owner: ByteBufferChannel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var channel: ByteBufferChannel? = null
    @JvmField var consumer: Function1<*, *>? = null
    /**
     * Typed to match the Int parameter of readBlockSuspend, as consumer matches its function
     * parameter.
     */
    @JvmField var min: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        // Re-enters readBlockSuspend's state machine with this continuation
        val readBlockSuspend: suspend ByteBufferChannel.(Int, (ByteBuffer) -> Unit) -> Unit = ByteBufferChannel::readBlockSuspend
        // The reference is cast to a plain Function4 that takes receiver, Int, consumer and
        // continuation, so it can be called directly; whatever it returns is handed back
        // unchanged.
        return (readBlockSuspend as Function4<ByteBufferChannel, Int, Function1<ByteBuffer, Unit>?, Continuation<Any?>, Any?>)
            .invoke(owner, 0, null, this)
    }
}
