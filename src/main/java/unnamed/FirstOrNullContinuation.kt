/*
 * Holds the collector and the Ref meant for the first collected value while firstOrNull is
 * suspended, with the resumed result and suspension label.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.`FlowKt__ReduceKt$firstOrNull$$inlined$collectWhile$1`
import kotlinx.coroutines.flow.firstOrNull

// Continuation state of the suspending firstOrNull call; resuming re-enters firstOrNull with it.
class FirstOrNullContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var collector: `FlowKt__ReduceKt$firstOrNull$$inlined$collectWhile$1`? = null
    /**
     * firstOrNull returns what this Ref holds, so an empty flow yields null.
     */
    var collected: Ref.ObjectRef<Any?>? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption, so firstOrNull reuses this object instead of starting a
        // fresh call.
        this.label = this.label or Int.MIN_VALUE
        return firstOrNull(null, this)
    }
}
