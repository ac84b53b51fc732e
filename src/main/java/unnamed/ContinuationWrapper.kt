/*
 * Continuation that forwards every resume to a wrapped continuation while reporting its own
 * coroutine context. For stack traces it exposes the wrapped continuation as its caller frame.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContinuationWrapper(
    val continuation: Continuation<Any?>,
    override val context: CoroutineContext
) : Continuation<Any?>, CoroutineStackFrame {

    override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame
    /**
     * It has no stack trace element of its own, so only the caller chain appears.
     */
    override val stackTraceElement: StackTraceElement?
        get() = null
    override fun resumeWith(result: Result<Any?>) {
        continuation.resumeWith(result)
    }
}
