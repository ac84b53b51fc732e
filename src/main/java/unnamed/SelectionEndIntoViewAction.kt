/*
 * Scrolls a text field so that the end of its selection is visible. It passes the text delegate
 * and the layout result to bringSelectionEndIntoView, together with the field value, the requester
 * and the offset mapping. The delegate and the layout result are read from the field state and the
 * proxy when the action runs, not when it is built, so they reflect the state at that moment.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.bringSelectionEndIntoView
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

class SelectionEndIntoViewAction(
    val bringIntoViewRequester: BringIntoViewRequester,
    val textFieldValue: TextFieldValue,
    val textFieldState: TextFieldState,
    val textLayoutResultProxy: TextLayoutResultProxy,
    val offsetMapping: OffsetMapping
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val textDelegate = textFieldState.textDelegate
        val textLayoutResult = textLayoutResultProxy.value
        bringSelectionEndIntoView(bringIntoViewRequester, textFieldValue, textDelegate, textLayoutResult, offsetMapping)
    }
}
