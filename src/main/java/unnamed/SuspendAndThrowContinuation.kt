/*
 * Keeps the state for resuming retrofit's suspendAndThrow: invokeSuspend stores the incoming
 * result and flags label before passing this object back in.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import retrofit2.suspendAndThrow

/**
 * Continuation that re-enters retrofit's suspendAndThrow once it is resumed.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
class SuspendAndThrowContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit changes, so the low 31 bits keep their value; label 1 becomes
        // Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        val suspendAndThrow = Exception::suspendAndThrow as (Exception?, Continuation<Any?>) -> Any?
        return suspendAndThrow(null, this)
    }
}
