@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ReadSessionKt
import io.ktor.utils.io.SuspendableReadSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of a suspending read session request: records the result, marks itself resumed and re-enters it.
class ReadSessionContinuation2(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var session: SuspendableReadSession? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption, so the callee continues from the saved label and
        // session.
        label = label or Int.MIN_VALUE
        // The null and 0 arguments are not read on resumption; state comes from this continuation.
        return ReadSessionKt.b(null, 0, this)
    }
}
