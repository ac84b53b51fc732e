// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResultContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var throwable: Throwable? = null
    var result: Result<Any?> = Result.success<Any?>(null)
    var label = 0

    /**
     * Resumption re-enters suspendResult with null arguments; the state it needs comes from this
     * continuation, not those arguments.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption, so suspendResult continues from its saved state
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val resume = ::suspendResult as (Any?, Any?, Any?, Continuation<Any?>) -> Any?
        return resume(null, null, null, this)
    }
}
