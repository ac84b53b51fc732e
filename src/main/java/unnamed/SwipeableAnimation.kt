/*
 * Animates a SwipeableState toward targetValue inside a DragScope. An Animatable starts at
 * state.g's current value, and its frames go to DragAnimationLambda along with a shared FloatRef.
 * The state is marked as animating for the whole run.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.material.SwipeableState
import kotlin.jvm.internal.Ref

internal class SwipeableAnimation(
    private val state: SwipeableState<*>,
    private val targetValue: Float,
    private val spec: AnimationSpec<Float>,
) {
    internal suspend operator fun DragScope.invoke() {
        val ref = Ref.FloatRef()
        // The shared FloatRef starts at the current g value, so the animation continues from where
        // the swipe stands.
        ref.element = state.g.value
        state.h_2.value = targetValue
        state.isAnimationRunning = true
        try {
            Animatable(ref.element).animateTo(
                targetValue = targetValue,
                animationSpec = spec,
                block = DragAnimationLambda(this, ref),
            )
        } finally {
            state.h_2.value = null
            state.isAnimationRunning = false
        }
    }
}
