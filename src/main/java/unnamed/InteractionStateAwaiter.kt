/*
 * Suspends while delegating to collectInteractionState with the given interaction source and
 * pressed state.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState

internal suspend fun interactionStateAwaiter(interactionSource: MutableInteractionSource, pressedState: MutableState<Boolean>) {
    collectInteractionState(interactionSource, pressedState)
}
