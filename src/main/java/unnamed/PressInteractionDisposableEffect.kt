/*
 * Serves as the setup block of a DisposableEffect. Invoking it does nothing except return a
 * PressedInteractionSourceDisposableEffectOnDispose built from the same pressed state, interaction
 * map and source. Any cleanup lives in that returned object.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class PressInteractionDisposableEffect(val isPressed:MutableState<Boolean>,val pressedInteractions:MutableMap<*,*>,val interactionSource:MutableInteractionSource): (DisposableEffectScope) -> DisposableEffectResult
{
  override fun invoke(DisposableEffectScope: DisposableEffectScope): DisposableEffectResult
  {
      return PressedInteractionSourceDisposableEffectOnDispose(
                      isPressed = isPressed,
                      pressedInteractions = pressedInteractions,
                      interactionSource = interactionSource
      )

    }
}
