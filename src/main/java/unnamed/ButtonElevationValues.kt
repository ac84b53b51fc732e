/*
 * Computes a button's elevation as animated state from its enabled flag and live interactions. An
 * effect keeps the still-active press, hover and focus interactions in a remembered list, and the
 * newest of them picks the target; when disabled, the disabled elevation overrides them all. A
 * remembered Animatable then snaps to that target while disabled, or runs animateElevation toward
 * it when enabled, and its value is returned as State.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

/**
 * Represents the elevation for a button in different [InteractionSource] states.
 *
 * @param defaultElevation the default elevation to use when the [Button] is enabled, and has no
 *   [Interaction].
 * @param pressedElevation the elevation to use when the [Button] is enabled and is
 *   pressed.
 * @param disabledElevation the elevation to use when the [Button] is not enabled.
 */
class ButtonElevationValues(
  val defaultElevation: Dp,
  val pressedElevation: Dp,
  val disabledElevation: Dp,
  val hoveredElevation: Dp,
  val focusedElevation: Dp
) : ButtonElevation {

  @Composable
  override fun elevation(enabled: Boolean, interactionSource: InteractionSource): State<Dp> {
    // Each start interaction is added, then removed again when its release, cancel, exit or
    // unfocus arrives, so only active ones remain.
    val interactions = remember { mutableStateListOf<Interaction>() }
    LaunchedEffect(interactionSource) {
      interactionSource.interactions.collect { interaction ->
        when (interaction) {
          is PressInteraction.Press -> interactions.add(interaction)
          is PressInteraction.Release -> interactions.remove(interaction.press)
          is PressInteraction.Cancel -> interactions.remove(interaction.press)
          is HoverInteraction.Enter -> interactions.add(interaction)
          is HoverInteraction.Exit -> interactions.remove(interaction.enter)
          is FocusInteraction.Focus -> interactions.add(interaction)
          is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
        }
      }
    }

    // The newest active interaction wins: hovering and then pressing yields Press, and releasing
    // falls back to the hover Enter.
    val interaction = interactions.lastOrNull()

    val target = if (!enabled) {
      disabledElevation
    } else {
      when (interaction) {
        is PressInteraction.Press -> pressedElevation
        is HoverInteraction.Enter -> hoveredElevation
        is FocusInteraction.Focus -> focusedElevation
        else -> defaultElevation
      }
    }

    // Built once with the first target; later targets reach it only through the effects below.
    val animatable = remember { Animatable(target, Dp.VectorConverter) }

    // Both effects are keyed on target, so each change cancels any running transition and starts a
    // new one.
    if (!enabled) {
      // No transition while disabled
      LaunchedEffect(target) {
        animatable.snapTo(target)
      }
    } else {
      LaunchedEffect(target) {
        // Infers the previous interaction from the elevation currently targeted. If two elevations
        // are equal, the earlier branch wins, so pressed beats hovered and hovered beats focused.
        val lastInteraction = when (animatable.targetValue) {
          pressedElevation -> PressInteraction.Press(Offset.Zero)
          hoveredElevation -> HoverInteraction.Enter()
          focusedElevation -> FocusInteraction.Focus()
          else -> null
        }
        animatable.animateElevation(
          from = lastInteraction,
          to = interaction,
          target = target
        )
      }
    }
    return animatable.asState()
  }
}
