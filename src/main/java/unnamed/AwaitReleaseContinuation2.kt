/*
 * Holds the resume state for ReleaseAwaitingScope.tryAwaitRelease and calls it again on each
 * resume, passing itself as the continuation; the Suppress lets it read Result's internal value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes ReleaseAwaitingScope.tryAwaitRelease after it has suspended
class AwaitReleaseContinuation(
    @JvmField val owner: ReleaseAwaitingScope,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var scope: ReleaseAwaitingScope? = null

    @JvmField
    var result2: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw Result value, which for a failure is the internal failure wrapper, not a
        // thrown exception.
        this.result2 = result.value
        // ORing in Int.MIN_VALUE sets only the sign bit, so the state number in the lower bits is
        // kept.
        this.label = this.label or Int.MIN_VALUE
        return owner::tryAwaitRelease.startCoroutineUninterceptedOrReturn(this)
    }
}
