/*
 * Starts a press at the given position, first cancelling any press still recorded, so the source
 * never has two open presses. The new Press is stored even when the interaction source is null.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

suspend fun PressInteractionEmitter(
    pressInteraction: MutableState<PressInteraction.Press?>,
    pressPosition: Offset,
    interactionSource: MutableInteractionSource?,
) {
    // Cancel any press still in progress before starting a new one.
    pressInteraction.value?.let { oldValue ->
        val cancel = PressInteraction.Cancel(oldValue)
        interactionSource?.emit(cancel)
        pressInteraction.value = null
    }
    val press = PressInteraction.Press(pressPosition)
    interactionSource?.emit(press)
    pressInteraction.value = press
}
