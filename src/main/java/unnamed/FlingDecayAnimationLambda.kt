/*
 * Drives one frame of a fling's decay animation. It scrolls by the change since the last frame and
 * stores the new value and velocity in shared refs. It stops the decay once the scroll falls
 * short.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

internal class FlingDecayAnimationLambda(
    private val lastValue: Ref.FloatRef,
    private val scrollScope: ScrollScope,
    private val velocity: Ref.FloatRef,
    private val flingBehavior: DefaultFlingBehavior
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animateDecay: AnimationScope<Float, AnimationVector1D>) {
        val delta: Float = animateDecay.value - lastValue.element
        val deltaUsed: Float = scrollScope.scrollBy(delta)
        // The value is recorded even when part of the delta went unused, so the next delta starts
        // from the animated value.
        lastValue.element = animateDecay.value
        velocity.element = animateDecay.velocity
        // Stop once the scroll can no longer consume the decay
        if (Math.abs(delta - deltaUsed) > 0.5f) {
            // For example, asking for 10f and consuming 9.3f leaves 0.7f, which is above 0.5f, so
            // the decay is cancelled.
            animateDecay.cancelAnimation()
        }
        flingBehavior.lastAnimationCycleCount++
    }
}
