/*
 * Holds the state of a suspended ByteReadChannel.readDouble call: a byte order slot, the latest
 * result and the step reached. invokeSuspend calls readDouble again with this object. The Suppress
 * annotation covers the internal continuation base and the unchecked cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.ByteOrder
import io.ktor.utils.io.readDouble
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadDoubleContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var byteOrder: ByteOrder? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit and keeps the saved step in the low bits, so label 2 becomes
        // Int.MIN_VALUE + 2.
        label = (label or Int.MIN_VALUE)
        // Re-enters readDouble with this continuation so it resumes from the saved label
        val read: suspend ByteReadChannel.(ByteOrder) -> Double = ByteReadChannel::readDouble
        // The receiver and the byte order are passed as null.
        return (read as Function3<ByteReadChannel?, ByteOrder?, Continuation<Any?>, Any?>).invoke(null, null, this)
    }
}
