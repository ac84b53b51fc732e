/*
 * Resumption state for a suspending call to ByteChannelSequentialBase.B. When resumed, it keeps
 * the result's value, sets the sign bit of label and calls B again with the same channel, 0.0f and
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteChannelSequentialContinuation2(
    val channel: ByteChannelSequentialBase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var channelRef: ByteChannelSequentialBase? = null
    var amount: Float = 0.0f
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return ByteChannelSequentialBase.B(channel, 0.0f, this)
    }
}
