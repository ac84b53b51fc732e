/*
 * Each resume saves its result, ORs Int.MIN_VALUE into label and calls emit with null as the
 * value, returning whatever emit returns to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// State of a suspended SharedFlowCollector.emit call; resuming re-enters emit with this continuation.
class SharedFlowEmitContinuation(
    private val collector: SharedFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
