/*
 * On each resume it stores the result, sets the sign bit of label and calls runInIsolation again
 * with this continuation as its last argument. savedRunner is never written in this class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.paging.SingleRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation class used by runInIsolation
class RunInIsolationContinuation(
    private val runner: SingleRunner,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?>? = null
    var label: Int = 0
    var savedRunner: SingleRunner? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return runner.runInIsolation(0, null, this)
    }
}
