/*
 * Runs a fling on a scroll scope by animating a decay from the starting velocity. FlingDecayStep
 * applies each frame's scroll and records the velocity not yet consumed, and invoke returns that
 * velocity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

internal class FlingDecayLambda(
    private val initialVelocity: Float,
    private val flingBehavior: DefaultFlingBehavior,
    private val scrollScope: ScrollScope
) : suspend (CoroutineScope) -> Float {

    // Runs the decay animation for a fast enough fling and returns the velocity left over
    override suspend fun invoke(coroutineScope: CoroutineScope): Float {
        var velocity = initialVelocity
        // A velocity of magnitude 1 or less skips the animation; for example, 0.5 is returned
        // unchanged.
        if (abs(velocity) > 1f) {
            // Ref holders let the FlingDecayStep block write back values that invoke reads after
            // the animation.
            val velocityLeft = Ref.FloatRef()
            velocityLeft.element = velocity
            val lastValue = Ref.FloatRef()
            // Starting at 0 makes animated values offsets from where the fling began.
            val animationState = AnimationState(initialValue = 0f, initialVelocity = initialVelocity)
            animationState.animateDecay(
                flingBehavior.flingDecay,
                block = FlingDecayStep(lastValue, scrollScope, velocityLeft, flingBehavior)
            )
            // This is the velocity the step block last recorded.
            velocity = velocityLeft.element
        }
        return velocity
    }
}
