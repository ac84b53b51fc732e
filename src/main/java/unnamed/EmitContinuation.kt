/*
 * Keeps the suspended state of an EmitCollector.emit call: when resumed, it records the result and
 * calls emit again with a null value and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation(
    private val collector: EmitCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var flowOwner: EmitCollector? = null
    var pendingValue: Any? = null
    /**
     * Holds the Result given on the latest resume, or null before any resume.
     */
    var result: Result<Any?>? = null
    var stateIndex: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the resume result, flags the resumed state and re-enters emit
        this.result = result
        this.stateIndex = this.stateIndex or Integer.MIN_VALUE

        return collector.emit(
            value = null,
            this as Continuation<Any?>
        )
    }
}
