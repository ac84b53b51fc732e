/*
 * Keeps the suspended state of a little-endian float read from a ktor byte channel. It holds the
 * last delivered result and a step label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readFloatLittleEndian
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadFloatLittleEndianContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the call below as a resumption of the suspended read.
        label = label or Int.MIN_VALUE
        val read: suspend ByteReadChannel.() -> Float = ByteReadChannel::readFloatLittleEndian
        // The null receiver is a placeholder, since the resumed read takes its state from this
        // continuation. The result comes back untyped, as a boxed Float or a suspension marker.
        return (read as Function2<ByteReadChannel?, Continuation<Float>, Any?>).invoke(null, this)
    }
}
