/*
 * Suspending press handler that passes the press position, interaction source and both states to
 * Compose's handlePressInteraction, but only while enabled.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.handlePressInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

suspend fun PressGestureScope.pressInteraction(
    pressPosition: Offset,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    isPressed: MutableState<PressInteraction.Press?>,
    pressedState: State<() -> Boolean>
) {
    // When disabled it returns at once, so no press interaction reaches the source for this
    // gesture.
    if (enabled) {
        handlePressInteraction(pressPosition, interactionSource, isPressed, pressedState);
    }
}
