@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.BroadcastChannelImpl

/**
 * Saved state of a suspended send on a broadcast channel; resuming re-enters the send.
 */
class BroadcastSendContinuation(
    val channel: BroadcastChannelImpl<Any?>,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    /**
     * Holds the resume label; invokeSuspend sets its top bit.
     */
    var stateBits = 0

    var iterator: Iterator<*>? = null

    var resultValue: Result<Any?> = Result.success(null)

    var channelRef: BroadcastChannelImpl<Any?>? = null

    var element: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resultValue = result
        // The top bit marks a resumption, so send continues from its saved state instead of
        // starting anew.
        stateBits = stateBits or Int.MIN_VALUE
        // Calls send with this continuation so it resumes from the saved state
        val send = BroadcastChannelImpl<Any?>::send as Function3<BroadcastChannelImpl<Any?>, Any?, Continuation<Unit>, Any?>
        // send is re-entered with a null element and with this object as its continuation.
        return send(channel, null, this as Continuation<Unit>)
    }

}
