/*
 * Continuation for SuspendableTask.execute. On resume it stores the result, sets the high bit of
 * label and calls execute again with itself, so the task continues from its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ExecuteContinuation(
    val target: SuspendableTask,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var owner: SuspendableTask? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return target.execute(null, this)
    }
}
