/*
 * Holds the suspended state of InsetsAnimationState.animate so it can resume, with fields for
 * saved values and a label for the suspension point. invokeSuspend stores the result, sets label's
 * top bit, and calls animate again passing itself, with zero values for the other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Continuation that resumes [InsetsAnimationState.animate]. */
class AnimateContinuation(
    @JvmField val owner: InsetsAnimationState,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var savedOwner: InsetsAnimationState? = null
    @JvmField var velocityRef: Ref.FloatRef? = null
    @JvmField var startTime: Long = 0L
    @JvmField var velocity: Float = 0.0f
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.animate(0L, 0.0f, false, this)
    }
}
