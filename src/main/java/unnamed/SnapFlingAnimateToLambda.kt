/*
 * Runs on each frame of a snap fling's animation. It scrolls by the gap between the animated
 * value, coerced toward target, and the running total already scrolled, then reports each consumed
 * amount.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.coerceToTarget
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class SnapFlingAnimateToLambda(
    val target: Float,
    val consumed: Ref.FloatRef,
    val scrollScope: ScrollScope,
    val onScrolled: (Float) -> Unit
) : Lambda<Unit>(1), Function1<AnimationScope<Float, AnimationVector1D>, Unit> {
    
    override fun invoke(animateToWithDecay: AnimationScope<Float, AnimationVector1D>) {
        val coercedTarget = coerceToTarget(animateToWithDecay.value, target)
        // consumed holds the total scrolled so far, so delta is only this frame's step; for
        // example, a total of 30 and a coerced value of 45 give a delta of 15.
        val delta = coercedTarget - consumed.element
        // This local shadows the property, so the shared total is reached only through
        // this.consumed below.
        val consumed = scrollScope.scrollBy(delta)
        onScrolled(consumed)
        
        // Cancel when the scroll was only partly consumed or the animated value had to be coerced.
        if (abs(delta - consumed) > 0.5f || coercedTarget != animateToWithDecay.value) {
            animateToWithDecay.cancelAnimation()
        }
        // The total grows by what was actually scrolled, not by delta, so the next frame's step
        // starts from the real position.
        this.consumed.element += consumed
    }
}
