// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation4(
    val owner: SuspendCallOwner,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var delegate: SuspendCallOwner? = null

    var result: Any? = null

    var label: Int = 0

    /**
     * On resume, stores the result, sets the sign bit of label, and re-enters owner.process with a
     * null first argument and this continuation, returning whatever process returns.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.process(null, this)
    }
}
