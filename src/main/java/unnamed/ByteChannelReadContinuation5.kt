/*
 * Resumes a suspended call of ByteChannelSequentialJVM.O. The fields are storage that persists
 * across suspensions of that call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialJVM
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of ByteChannelSequentialJVM.O; the high bit of label marks a resumed call.
class ByteChannelReadContinuation5(
    @JvmField val channel: ByteChannelSequentialJVM,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField var sourceChannel: ByteChannelSequentialJVM? = null
    @JvmField var buffer: ByteBuffer? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        // The resumed value is stored before re-entering O, so it is in place when O runs.
        this.result = obj.value
        // OR with Int.MIN_VALUE sets only the sign bit and keeps the low bits. For example, label
        // 1 becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        // O is re-entered with this object as its continuation. Its return value, including a
        // suspension marker, goes straight back to the caller.
        return this.channel.O(null, this)
    }
}
