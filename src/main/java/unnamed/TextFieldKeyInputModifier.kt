/*
 * Adds key handling to a text field. Per-field state that must outlive recomposition is kept with
 * remember, a TextFieldKeyInput is built from the current field state, value and callbacks, and
 * each key event is passed to it through TextFieldKeyEventHandler in onKeyEvent.
 */
package unnamed

import androidx.compose.foundation.text.DeadKeyCombiner
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

// Composable TextField key input modifier
@Composable
internal fun Modifier.textFieldKeyInputModifier(
    textFieldState: TextFieldState,
    selectionManager: TextFieldSelectionManager,
    value: TextFieldValue,
    editable: Boolean,
    singleLine: Boolean,
    offsetMapping: OffsetMapping,
    undoManager: UndoManager?,
    onValueChange: (TextFieldValue)->Unit,
): Modifier {
    // Remembering these keeps their state across recompositions; fresh instances would lose state
    // between key presses, such as a dead key waiting to combine.
    val preparedSelectionState = remember { TextPreparedSelectionState() }
    val deadKeyCombiner = remember { DeadKeyCombiner() }

    // Rebuilt on every recomposition, so key handling always sees the latest value, editable flag,
    // singleLine flag and onValueChange.
    val textFieldKeyInput =
        TextFieldKeyInput(
            textFieldState,
            selectionManager,
            value,
            editable,
            singleLine,
            preparedSelectionState,
            offsetMapping,
            undoManager,
            deadKeyCombiner,
            onValueChange = onValueChange,
        )

    return this.onKeyEvent(TextFieldKeyEventHandler(textFieldKeyInput))
}
