/*
 * Resumes ReturnOrderCollector.handleCallback: invokeSuspend stores the result and sets the top
 * bit of label, keeping its lower bits, then calls handleCallback again with null and this
 * continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(
    val owner: ReturnOrderCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var stateStore: ReturnOrderCollector? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.handleCallback(null, this)
    }
}
