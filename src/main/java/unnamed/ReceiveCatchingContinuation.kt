@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult

/**
 * Saved state of a suspended receiveCatching; resuming re-enters the receive.
 */
class ReceiveCatchingContinuation(
    val channel: BufferedChannel<Any?>,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    /**
     * Holds the resume label; invokeSuspend sets its top bit.
     */
    var stateBits = 0

    var resultValue: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resultValue = result
        // The top bit marks a resumption so the receive continues from its saved state.
        this.stateBits = stateBits or Int.MIN_VALUE
        // Calls the receive with this continuation so it resumes from the saved state
        val receive = BufferedChannel<Any?>::receiveCatchingOnNoWaiterSuspend as Function5<BufferedChannel<Any?>, Any?, Int, Long, Continuation<Any?>, Any?>
        val r = receive(channel, null, 0, 0L, this)
        // The suspension marker must pass through unchanged; any other result is wrapped so
        // callers get a ChannelResult.
        return if(r === COROUTINE_SUSPENDED) r else ChannelResult<Any?>(r)
    }
}
