// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * Continuation frame for firstOrNull. The fields hold state saved across a suspension, and
 * invokeSuspend re-enters firstOrNull with this frame.
 */
class FirstOrNullContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * Saved locals of the suspended firstOrNull call, read back when it resumes.
     */
    var resultRef: Ref.ObjectRef<Any?>? = null
    var collector: FlowCollector<Any?>? = null
    /**
     * Outcome delivered to this resumption, stored before re-entry so the resumed code can read
     * it.
     */
    var result: Result<Any?> = Result.success<Any?>(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption, so firstOrNull continues from its saved state
        label = label or Int.MIN_VALUE
        // Re-enters firstOrNull with a null receiver and predicate, relying on the saved state
        // described above rather than those arguments.
        val firstOrNull: suspend Flow<Any?>.(suspend (Any?) -> Boolean) -> Any? = Flow<Any?>::firstOrNull
        @Suppress("UNCHECKED_CAST")
        val resume = firstOrNull as (Flow<Any?>?, Any?, Continuation<Any?>) -> Any?
        return resume(null, null, this)
    }
}
