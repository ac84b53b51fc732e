@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.ByteOrder
import io.ktor.utils.io.readLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of readLong: keeps the result, the byte order and the label between suspensions
class ReadLongContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var byteOrder: ByteOrder? = null
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this continuation as resuming, so readLong continues from the
        // saved label instead of starting a new call.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters readLong with this continuation so it resumes from the saved label
        val readLongFunction: suspend ByteReadChannel.(ByteOrder) -> Long = ByteReadChannel::readLong
        // The receiver and byte order are passed as null. Resumption relies on state saved in this
        // continuation, such as byteOrder.
        return (readLongFunction as (ByteReadChannel?, ByteOrder?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
