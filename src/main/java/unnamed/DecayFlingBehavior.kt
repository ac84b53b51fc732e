/*
 * Fling behavior that runs a decay animation from the fling velocity with the supplied spec. It
 * reaches the snapping package's internal animateDecay through the suppressed visibility checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.animateDecay

/**
 * Each fling builds a fresh AnimationState at value 0, so no position or velocity carries over
 * between flings.
 */
class DecayFlingBehavior(
    val decayAnimationSpec: DecayAnimationSpec<Float>
) : FlingBehavior2 {
    // animateDecay is not public in the snapping package
    override suspend fun ScrollScope.performFling(
        offset: Float,
        velocity: Float,
        onVelocityChange: (velocity: Float) -> Unit
    ) = animateDecay(
        offset,
        AnimationState(initialValue = 0f, initialVelocity = velocity),
        decayAnimationSpec,
        onVelocityChange
    )
}
