/*
 * Swaps the tracked focus interaction for a fresh one, then scrolls the field into view. A Focus
 * already held in the state is closed with a matching Unfocus before the new Focus is emitted and
 * stored. With a null source no events are emitted, yet the state still changes.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.FocusInteraction.Focus
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState

/**
 * Replaces the current focus interaction with a new one and brings the field into view.
 */
@OptIn(ExperimentalFoundationApi::class)
suspend fun updateFocusState(
    focusState: MutableState<Focus?>,
    interactionSource: MutableInteractionSource?,
    bringIntoViewRequester: BringIntoViewRequester
) {
    focusState.value?.let { focus ->
        interactionSource?.emit(Unfocus(focus))
        focusState.value = null
    }
    val focus = Focus()
    interactionSource?.emit(focus)
    focusState.value = focus
    bringIntoViewRequester.bringIntoView()
}
