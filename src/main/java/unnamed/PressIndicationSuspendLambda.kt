/*
 * Press handler for a gesture detector. When enabled, each press goes to handlePressInteraction
 * along with the interaction source and the pressed and offset states, so the press is reported as
 * an interaction. When disabled, presses do nothing.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.handlePressInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

class PressIndicationSuspendLambda(
    val enabled: Boolean,
    val interactionSource: MutableInteractionSource,
    val pressedState: MutableState<Boolean>,
    val pressOffsetState: State<Offset>
) : suspend (PressGestureScope, Offset) -> Unit {

    override suspend fun invoke(pressScope: PressGestureScope, pressPosition: Offset) {
        // enabled is a val fixed at construction, so a change in enabled state needs a new
        // instance.
        if (enabled) {
            pressScope.handlePressInteraction(
                pressPosition,
                interactionSource,
                pressedState,
                pressOffsetState
            )
        }
    }
}
