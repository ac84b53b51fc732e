// SelectionManager and the members used here are internal to the compose foundation library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.foundation.text.selection.`SelectionContainerKt$SelectionContainer$4$invoke$$inlined$onDispose$1`
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.isCopyKeyEvent
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Callbacks bound to a [SelectionManager]; [switchField] selects which one this instance runs.
 */
class SelectionLambda(
    val selectionManagerLabeled: SelectionManager,
    val switchField: Int
) : Function1<Any?, Any?> {
    /**
     * Dispatches on switchField. Mode 0 builds an onDispose result for the manager. Modes 1 and 2
     * convert the argument to a Long id for the overload below. Mode 3 stores layout coordinates.
     * Mode 4 handles focus changes, and any other value treats the argument as a key event.
     */
    override fun invoke(p0: Any?): Any? {
        if (this.switchField != 0) {
            if (this.switchField == 1) {
                invoke((p0 as Number).toLong())
                return Unit
            } else if (this.switchField == 2) {
                // Mode 2 reaches the overload's non-1 branch, which may clear the selection.
                invoke((p0 as Number).toLong())
                return Unit
            } else if (this.switchField == 3) {
                this.selectionManagerLabeled.containerLayoutCoordinates = p0 as LayoutCoordinates
                return Unit
            } else if (this.switchField != 4) {
                // Copies the selection on the copy shortcut and reports whether the key was handled
                if (isCopyKeyEvent(p0 as KeyEvent)) {
                    this.selectionManagerLabeled.copy()
                    return true
                }
                return false
            } else {
                val focusState = p0 as FocusState
                // onRelease runs only on a transition from focused to unfocused, so repeated
                // unfocused events don't release again; hasFocus then mirrors the new state.
                if (!focusState.isFocused && this.selectionManagerLabeled.hasFocus) {
                    this.selectionManagerLabeled.onRelease()
                }
                this.selectionManagerLabeled.hasFocus = focusState.isFocused
                return Unit
            }
        } else {
            // Mode 0 has no side effect here and only returns a new object bound to the manager.
            return `SelectionContainerKt$SelectionContainer$4$invoke$$inlined$onDispose$1`(this.selectionManagerLabeled)
        }
    }

    /**
     * For every switchField except 1, the selection is cleared only if the registrar holds a
     * sub-selection for this id; otherwise nothing happens.
     */
    fun invoke(selectableId: Long) {
        if (this.switchField != 1) {
            if (this.selectionManagerLabeled.selectionRegistrar.subselections.containsKey(selectableId)) {
                this.selectionManagerLabeled.onRelease()
                this.selectionManagerLabeled.selection = null
                return
            }
            return
        }
        // selectAll computes a pair for this id from the current selection: the resulting
        // selection and its sub-selection map.
        val selectAll = this.selectionManagerLabeled.selectAll(selectableId, this.selectionManagerLabeled.selection)
        val selection = selectAll.component1()
        val subselections = selectAll.component2()
        // The registrar and the change callback are updated only when the selection actually
        // differs, which avoids redundant change notifications.
        if (selection != this.selectionManagerLabeled.selection) {
            this.selectionManagerLabeled.selectionRegistrar.subselections = subselections
            this.selectionManagerLabeled.onSelectionChange(selection)
        }
        // Focus is requested and the toolbar hidden on every mode-1 call, even when the selection
        // was unchanged.
        this.selectionManagerLabeled.focusRequester.requestFocus()
        this.selectionManagerLabeled.hideSelectionToolbar()
    }
}
