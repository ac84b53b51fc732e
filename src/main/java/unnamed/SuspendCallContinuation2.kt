@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation2(
    @JvmField val collector: PageEventCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw outcome, which may be a failure, is kept for the resumed function to read.
        this.result = result.value
        // Flags the call as resumed so the suspended function continues from its saved state
        label = label or Int.MIN_VALUE
        // Re-enters sendEvent with this continuation, which picks up at the saved label.
        return collector.sendEvent(null, this)
    }
}
