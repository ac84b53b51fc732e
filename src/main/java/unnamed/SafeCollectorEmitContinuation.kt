/*
 * Each resume stores its result, sets the sign bit of label and calls emit with a null value,
 * returning whatever emit returns. lastCollector and savedRef are never written in this class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// State of a suspended RefTrackingCollector.emit call; resuming re-enters emit with this continuation.
class SafeCollectorEmitContinuation(
    private val collector: RefTrackingCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?>? = null
    var label: Int = 0
    var lastCollector: RefTrackingCollector? = null
    var savedRef: Ref.ObjectRef<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
