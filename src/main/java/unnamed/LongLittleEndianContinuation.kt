/*
 * Keeps the resume state for a suspended ByteReadChannel.readLongLittleEndian call, namely the
 * last result and the label. When resumed, invokeSuspend stores the result and flags label. It
 * then re-enters readLongLittleEndian with a null channel and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readLongLittleEndian
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LongLittleEndianContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed so the call continues its state machine
        this.label = this.label or Int.MIN_VALUE
        return (ByteReadChannel::readLongLittleEndian as (ByteReadChannel?, Continuation<Any?>) -> Any?)(null, this)
    }
}
