/*
 * Animates a scroll from 0 to targetValue inside a ScrollScope, passing each frame to
 * ScrollByLambda together with the shared valueRef.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

internal class ScrollFlingAnimation(
    private val targetValue: Float,
    private val spec: AnimationSpec<Float>,
    private val valueRef: Ref.FloatRef,
) {
    internal suspend operator fun ScrollScope.invoke() {
        // The animation starts at 0 with an initial velocity of 0, so targetValue is the total
        // distance covered.
        animate(0.0f, targetValue, 0.0f, spec, ScrollByLambda(valueRef, this))
    }
}
