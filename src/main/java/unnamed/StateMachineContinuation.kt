/*
 * Continuation for CallbackFlowScope.resume. On resume it records the result, sets the high bit of
 * label and re-enters resume with itself, so execution continues from its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation(
    val target: CallbackFlowScope,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var owner: CallbackFlowScope? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return target.resume(this)
    }
}
