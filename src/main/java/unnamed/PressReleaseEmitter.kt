/*
 * Ends a pending Compose press by emitting Release when released is true and Cancel otherwise,
 * then clears the state so that the same press cannot be ended twice.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

class PressReleaseEmitter(
    private val pressState: MutableState<PressInteraction.Press?>,
    private val released: Boolean,
    private val interactionSource: MutableInteractionSource?
) {
    suspend operator fun invoke() {
        pressState.value?.let { press ->
            val interaction = if (released) PressInteraction.Release(press)
            else PressInteraction.Cancel(press)
            interactionSource?.emit(interaction)
            pressState.value = null
        }
    }
}
