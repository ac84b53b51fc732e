/*
 * Resumes a suspended call on a ByteBufferChannel. invokeSuspend stores the incoming result and
 * sets the sign bit of label. It then calls channel.X again with null as the first argument and
 * this continuation, leaving savedChannel, savedBuffer and label on this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import io.ktor.utils.io.core.Buffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteBufferChannelContinuation(@JvmField val channel: ByteBufferChannel, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var savedChannel: ByteBufferChannel? = null
    @JvmField var savedBuffer: Buffer? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the state machine as being resumed.
        label = label or Int.MIN_VALUE
        return channel.X(null, this)
    }
}
