/*
 * Holds Flow.toCollection's suspended state between resumptions. destination keeps the target
 * collection across a suspension point, and label records the resume point; its sign bit tells
 * toCollection to reuse this object rather than wrap a new one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowKt

// Continuation of Flow.toCollection: records the result, marks itself resumed and re-enters the collection.
class ToCollectionContinuation2(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var destination: MutableCollection<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return FlowKt.toCollection(null, null, this)
    }
}
