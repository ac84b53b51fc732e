/*
 * Drives the resumption of ScopeRunner.runIn. invokeSuspend stores the incoming result and flags
 * the label. It then calls runIn again with this object as its continuation, so runIn can continue
 * from the stored fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineScope

// Continuation of ScopeRunner.runIn: keeps its saved locals, the last result and the resume label.
class SuspendCallContinuation3(
    val owner: ScopeRunner,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var spilledRunner: ScopeRunner? = null
    var spilledScope: CoroutineScope? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit leaves the lower bits, which hold the resume point, unchanged.
        label = label or Int.MIN_VALUE
        // Runs runIn on the current thread without dispatching, passing null as its argument. It
        // returns either runIn's value or the suspension marker.
        return (owner::runIn).startCoroutineUninterceptedOrReturn(null, this)
    }
}
