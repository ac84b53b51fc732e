/*
 * Holds the saved state of a suspending call on a ByteChannelSequentialBase. When the call
 * resumes, invokeSuspend stores the result, marks the label and re-enters
 * ByteChannelSequentialBase.a, passing this same object back in.
 */
package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteChannelSequentialContinuation(
    @JvmField val channel: ByteChannelSequentialBase,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var savedChannel: ByteChannelSequentialBase? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the resumption so the suspend function continues from its saved state
        label = label or Int.MIN_VALUE
        return ByteChannelSequentialBase.a(channel, this)
    }
}
