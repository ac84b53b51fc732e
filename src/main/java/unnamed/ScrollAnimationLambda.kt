/*
 * Per-frame animation callback that turns the animated float into scroll deltas, tracking the
 * running total in previousValue and cancelling at the limit.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

class ScrollAnimationLambda(
    private val scrollLimit: Float,
    private val previousValue: Ref.FloatRef,
    private val scrollScope: ScrollScope
) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {
    override operator fun invoke(animationScope: AnimationScope<Float, AnimationVector1D>) {
        val limitedValue = when {
            scrollLimit > 0f -> animationScope.value.coerceAtMost(scrollLimit)
            scrollLimit < 0f -> animationScope.value.coerceAtLeast(scrollLimit)
            else -> 0f
        }
        val delta = limitedValue - previousValue.element
        val consumed = scrollScope.scrollBy(delta)
        // Example: limit 100f, previous 80f, value 120f gives limited 100f and delta 20f; the
        // clamp alone cancels even if scrollBy consumes all 20f.
        if (consumed != delta || limitedValue != animationScope.value)
            animationScope.cancelAnimation()
        val `this` = previousValue
        // Previous advances by delta, not by the consumed amount.
        `this`.element = previousValue.element + delta
    }
}
