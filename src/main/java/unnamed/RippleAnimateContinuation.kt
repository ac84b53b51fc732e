package unnamed

import androidx.compose.material.ripple.RippleAnimation

/**
 * play the given [animation]
 */
suspend fun RippleAnimateContinuation(animation: RippleAnimation) {
    // Suspends until the animation finishes or the caller is cancelled.
    animation.animate()
}
