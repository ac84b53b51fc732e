/*
 * Keeps the state of a suspended flow catch call between suspensions. On resumption invokeSuspend
 * records the result, sets the sign bit of label and calls catchImpl with null receiver and
 * collector and itself as continuation, so the call resumes from label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

/** Resumption state of the flow catch implementation. */
class FlowCatchContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * The object reference that catchImpl keeps across suspension.
     */
    @JvmField var savedRef: Ref.ObjectRef<Any?>? = null
    var result: Result<Any?> = Result.success(null)
    /**
     * Low bits hold the resume point, and the sign bit marks re-entry.
     */
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags the call as a resumption
        label = label or Int.MIN_VALUE
        return (Flow<Any?>::catchImpl as (Flow<Any?>?, FlowCollector<Any?>?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
