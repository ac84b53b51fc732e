/*
 * Implements FlingBehavior2 by working out one target offset and handing it to animateSnap. Along
 * with the target it passes the scroll scope, the initial velocity, a fresh animation state, the
 * low-velocity spec and the caller's callback. The result of animateSnap is returned unchanged.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.animateSnap
import androidx.compose.ui.unit.Density
import kotlin.math.abs
import kotlin.math.sign

/**
 * Animates with [lowVelocityAnimationSpec] towards the given offset extended by one snap step of
 * [layoutInfoProvider], in the direction of the velocity.
 */
class SnapFlingBehavior2(
    val lowVelocityAnimationSpec: AnimationSpec<Float>,
    val layoutInfoProvider: SnapLayoutInfoProvider,
    val density: Density): FlingBehavior2 {

    override suspend fun performFling(
        scrollAnimationState: ScrollScope,
        initialVelocity: Float,
        current: Float,
        animationSpec: (Float) -> Unit
    ): Any? {
        // The state starts at value 0, with current as its initial velocity.
        val animationState = AnimationState(0f, current)
        // The direction comes from the sign of current, and the size is |initialVelocity| plus one
        // snap step. For example, current -3, velocity 100 and step 50 give -150. When current is
        // 0, the target is 0.
        val targetOffset = current.sign * (abs(initialVelocity) + layoutInfoProvider.calculateSnapStepSize(density))
        return scrollAnimationState.animateSnap(
            targetOffset,
            initialVelocity,
            animationState,
            lowVelocityAnimationSpec,
            animationSpec
        )
    }
}
