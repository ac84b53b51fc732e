package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState

// Effect body: when not enabled, emits a hover exit for the interaction source and state
class InteractionSourceEffect(
    private val interactionSource: MutableInteractionSource,
    private val isPressed: MutableState<Boolean>,
    private val enabled: Boolean,
) {
    suspend fun emit() {
        // Only a disabled component emits the hover exit. When enabled, this effect does nothing.
        if (!enabled) emitHoverExit(interactionSource, isPressed)
    }
}
