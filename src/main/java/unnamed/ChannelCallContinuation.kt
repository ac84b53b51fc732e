/*
 * Holds the saved state of a suspending call on a ByteBufferChannel. On resumption invokeSuspend
 * stores the result, sets the high bit of label and calls channel.C(0, this) again, passing itself
 * back so that call can pick up where it stopped.
 */
package unnamed

import io.ktor.utils.io.ByteBufferChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChannelCallContinuation(
    @JvmField val channel: ByteBufferChannel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var savedChannel: ByteBufferChannel? = null
    @JvmField var savedInt: Int = 0
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the resumption so the suspend function continues from its saved state
        label = label or Int.MIN_VALUE
        return channel.C(0, this)
    }
}
