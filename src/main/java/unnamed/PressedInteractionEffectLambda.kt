/*
 * Holds three mutable objects and passes the same references on every invocation, so any change
 * the effect makes to the pressed state or the interaction map is seen by other holders of them.
 */
package unnamed

import androidx.compose.foundation.PressedInteractionSourceDisposableEffect
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Composable lambda that runs [PressedInteractionSourceDisposableEffect] with the interaction
 * source, pressed state and press interaction map it holds.
 */
class PressedInteractionEffectLambda(
    private val interactionSource: MutableInteractionSource,
    private val pressedState: MutableState<Boolean>,
    private val pressInteractions: MutableMap<Interaction, PressInteraction.Press>,
) {
    /**
     * Must be called during composition, since the effect it runs is itself composable.
     */
    @Composable
    operator fun invoke() {
        // Arguments keep the constructor's order.
        PressedInteractionSourceDisposableEffect(
            interactionSource, pressedState, pressInteractions
        )
    }
}
