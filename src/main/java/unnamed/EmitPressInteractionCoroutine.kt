/*
 * Emits one press interaction to the interaction source; emit suspends, so this must run in a
 * coroutine.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

internal suspend fun `access$emitPressInteractionCoroutine`(`$this_emitPressInteraction`: MutableInteractionSource, press: PressInteraction.Press) {
    `$this_emitPressInteraction`.emit(press)
}
