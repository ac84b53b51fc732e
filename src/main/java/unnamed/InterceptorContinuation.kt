// ContinuationImpl and RealInterceptorChain are internal to their libraries
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_SUPER_CLASS",
    "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_PROPERTY_TYPE"
)

package unnamed

import coil.intercept.Interceptor
import coil.intercept.RealInterceptorChain
import coil.request.ImageRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame for RealInterceptorChain.proceed. The chain is the receiver to resume on, and
 * the vars hold state saved across a suspension.
 */
class InterceptorContinuation(
    val chain: RealInterceptorChain,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Chain and interceptor saved by proceed before it suspended, read back on resumption.
     */
    var savedChain: RealInterceptorChain? = null
    var interceptor: Interceptor? = null
    var result: Result<Any?> = Result.success<Any?>(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption, so proceed continues from its saved state
        label = label or Int.MIN_VALUE
        // Re-enters proceed on the same chain with a null request, relying on the saved state
        // described above rather than that argument.
        @Suppress("UNCHECKED_CAST")
        val proceed = RealInterceptorChain::proceed as (RealInterceptorChain, ImageRequest?, Continuation<Any?>) -> Any?
        return proceed(chain, null, this)
    }
}
