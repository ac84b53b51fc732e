/*
 * Resumes a suspended ByteChannelSequentialBase.m call. invokeSuspend stores the incoming result
 * and sets the sign bit of label. It then calls m again with this continuation and null, 0 and 0
 * as the array, offset and length. The savedChannel, savedArray, savedOffset and savedLength
 * fields sit on this object next to label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteChannelSequentialContinuation(@JvmField val channel: ByteChannelSequentialBase, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var savedChannel: ByteChannelSequentialBase? = null
    @JvmField var savedArray: ByteArray? = null
    @JvmField var savedOffset: Int = 0
    @JvmField var savedLength: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the state machine as being resumed.
        label = label or Int.MIN_VALUE
        return ByteChannelSequentialBase.m(channel, null, 0, 0, this)
    }
}
