/*
 * Holds the state of a suspended animateDecay call inside SnapFlingBehaviorKt. Its fields keep the
 * resumed result, a state index, an offset reference, the velocity and the animation state between
 * suspensions. When resumed, invokeSuspend stores the result and calls animateDecay again, passing
 * itself so the call can continue from the saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SnapFlingAnimateDecayContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null

    var stateIndex = 0

    var offsetRef: Ref.FloatRef? = null

    var velocity = 0f

    var animationState: AnimationState<Float, AnimationVector1D>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the call below as a resumption of the suspended call
        this.stateIndex = this.stateIndex or Int.MIN_VALUE
        return SnapFlingBehaviorKt.`_access$animateDecay`(null, 0f, null, null, null, this)
    }
}
