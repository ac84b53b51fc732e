/*
 * When the component is disabled, launches a coroutine that emits an Unfocus for any focus
 * currently held and clears the stored focus. It then returns a dispose handler that does nothing.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FocusableDisposeEffect(private val enabled: Boolean, private val coroutineScope: CoroutineScope, private val focusedInteraction: MutableState<FocusInteraction.Focus?>, private val interactionSource: MutableInteractionSource) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult{
        if (!enabled) {
            coroutineScope.launch {
                // If nothing is focused, this block is skipped, so no Unfocus is emitted and the
                // state stays null.
                focusedInteraction.value?.let { focus ->
                    interactionSource.emit(FocusInteraction.Unfocus(focus))
                    focusedInteraction.value = null
                }
            }
        }
        return effectScope.onDispose {  }
        }
}
