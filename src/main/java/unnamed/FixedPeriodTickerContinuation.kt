/*
 * Holds the suspended state of a fixed-period ticker loop. Its send channel, period and initial
 * delay live in fields between suspensions so the loop can resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.TickerChannelsKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FixedPeriodTickerContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var channel: SendChannel<Unit>? = null
    var delayMillis: Long = 0L
    var initialDelayMillis: Long = 0L
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit on label marks that the ticker call is being resumed with this
        // continuation.
        this.label = this.label or Int.MIN_VALUE
        // The zero delays and null channel are passed because the resumed call reads these values
        // from the fields above.
        return TickerChannelsKt.`_access$fixedPeriodTicker`(0L, 0L, null, this)
    }
}
