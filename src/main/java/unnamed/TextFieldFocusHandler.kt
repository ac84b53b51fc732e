/*
 * Builds the focus-change callback for a text field: it acts only when the reported focus differs
 * from state.hasFocus, records the new value, informs the text input service if there is one,
 * brings the selection end into view on gaining focus, and clears the selection on losing it.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.bringSelectionEndIntoView
import androidx.compose.foundation.text.notifyTextInputServiceOnFocusChange
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun TextFieldFocusHandler(
    state: TextFieldState,
    textInputService: TextInputService?,
    value: TextFieldValue,
    imeOptions: ImeOptions,
    offsetMapping: OffsetMapping,
    selectionManager: TextFieldSelectionManager,
    coroutineScope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester
): (FocusState) -> Unit = { focusState ->
    if (state.hasFocus != focusState.isFocused) {
        // Recording focus first makes a repeated event with the same focus a no-op.
        state.hasFocus = focusState.isFocused
        textInputService?.let {
            notifyTextInputServiceOnFocusChange(
                textInputService,
                state,
                value,
                imeOptions,
                offsetMapping
            )
            // Bringing the selection end into view runs in a launched coroutine so the callback
            // returns at once, and is skipped when no layout result exists yet.
            if (focusState.isFocused) {
                state.layoutResult?.let { layoutResult ->
                    coroutineScope.launch {
                        bringIntoViewRequester.bringSelectionEndIntoView(
                            value,
                            state,
                            layoutResult,
                            offsetMapping
                        )
                    }
                }
            }
        }
        // Deselection happens even without a text input service.
        if (!focusState.isFocused) {
            selectionManager.deselect()
        }
    }
}
