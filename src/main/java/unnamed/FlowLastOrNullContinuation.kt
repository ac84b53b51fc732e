/*
 * Holds the state of a suspended lastOrNull call on a flow. When resumed, invokeSuspend records
 * the result, sets the sign bit of label and calls lastOrNull with a null receiver and itself as
 * continuation, so it resumes from label.
 */
@file:Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.lastOrNull

/** Resumption state of [lastOrNull] on a flow. */
class FlowLastOrNullContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * The object reference kept across suspension by lastOrNull.
     */
    @JvmField var savedRef: Ref.ObjectRef<Any?>? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags the call as a resumption
        label = label or Int.MIN_VALUE
        return (Flow<Any?>::lastOrNull as (Flow<Any?>?, Continuation<Any?>) -> Any?)(null, this)
    }
}
