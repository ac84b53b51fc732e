/*
 * Animates a FAB elevation to a new target. It works out which interaction produced the
 * animatable's current target, so that animateElevation receives both the previous interaction and
 * the new one when choosing its transition.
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

class ElevationAnimationLambda(
  private val animatable: Animatable<Dp, AnimationVector1D>,
  private val elevation: DefaultFabElevation,
  private val target: Dp,
  private val interaction: Interaction?
) {
  suspend operator fun invoke() {
    // The current target is matched against the pressed, hovered and focused elevations in that
    // order. If two of these values are equal, the first match wins; any other target means there
    // was no previous interaction.
    val lastInteraction = when (animatable.targetValue) {
      elevation.pressedElevation -> PressInteraction.Press(Offset.Zero)
      elevation.hoveredElevation -> HoverInteraction.Enter()
      elevation.focusedElevation -> FocusInteraction.Focus()
      else -> null
    }
    animatable.animateElevation(target, lastInteraction, interaction)
  }
}
