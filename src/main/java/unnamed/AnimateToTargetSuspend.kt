package unnamed

import androidx.compose.animation.core.AnimationSpec

/**
 * Animates the state's animatable to the given target value.
 */
suspend fun animateToTarget(
    state: RippleInteractionState,
    to: Float,
    animationSpec: AnimationSpec<Float>
) {
    // Suspends until the animation ends or another animateTo cancels it.
    state.animatable.animateTo(to, animationSpec)
}
