/*
 * Animates an elevation Animatable to highEmphElevation. It picks a synthetic interaction to pass
 * to animateElevation by matching the Animatable's current target against the pressed, hovered and
 * focused elevations. It passes prevInteraction alongside, so the chosen animation spec reflects
 * both the state being left and the new one.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.animateElevation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

private suspend fun animateElevationLambda(
    animatableElevation: Animatable<Dp, AnimationVector1D>,
    elevationValues: ButtonElevationValues,
    highEmphElevation: Dp,
    prevInteraction: Interaction?
) {
    // Branches compare Dp values by equality in order, so a tie goes to the earlier branch. For
    // example, a target equal to pressedElevation yields a Press at Offset.Zero. A target matching
    // none of the three passes null.
    when (animatableElevation.targetValue) {
        elevationValues.pressedElevation ->
            animatableElevation.animateElevation(highEmphElevation, PressInteraction.Press(Offset.Zero), prevInteraction)
        elevationValues.hoveredElevation ->
            animatableElevation.animateElevation(highEmphElevation, HoverInteraction.Enter(), prevInteraction)
        elevationValues.focusedElevation ->
            animatableElevation.animateElevation(highEmphElevation, FocusInteraction.Focus(), prevInteraction)
        else ->
            animatableElevation.animateElevation(highEmphElevation, null, prevInteraction)
    }
}
