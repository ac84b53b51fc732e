/*
 * A focus modifier node that passes every focus event to a callback.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState

class FocusEventModifierNode2(
    onFocusEvent: (FocusState) -> Unit
) : Modifier.Node(), FocusEventModifierNode {
    /**
     * Mutable so the callback can be swapped without replacing the node; each event calls
     * whichever callback is set at that moment.
     */
    var onFocusEvent: (FocusState) -> Unit = onFocusEvent

    override fun onFocusEvent(focusState: FocusState) {
        onFocusEvent.invoke(focusState)
    }
}
