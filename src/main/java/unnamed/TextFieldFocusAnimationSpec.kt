/*
 * Chooses a float animation spec for each focus transition of a text field: fixed linear tweens
 * for three transitions and a default spring for all others.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

object TextFieldFocusAnimationSpec {
    @Composable
    fun animateSpec(typeKState: Transition.Segment<FocusState2>): FiniteAnimationSpec<Float> =
        when {
            // This tween lasts 67 ms with no delay. The next branch waits 67 ms and then runs for
            // 83 ms, so it starts as this one would end and finishes at 150 ms.
            typeKState.isTransitioningTo(FocusState2.Focused, FocusState2.UnfocusedEmpty) ->
                tween(durationMillis = 67, easing = LinearEasing)
            typeKState.isTransitioningTo(FocusState2.UnfocusedEmpty, FocusState2.Focused) ||
                typeKState.isTransitioningTo(FocusState2.UnfocusedNotEmpty, FocusState2.UnfocusedEmpty) ->
                tween(83, 67, LinearEasing)
            else -> spring()
        }
}
