/*
 * Links this modifier node to its FocusRequester while attached: onAttach adds it to
 * focusRequesterNodes after the base attach, and onDetach removes it before the base detach.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierNode

class FocusRequesterNode(
    var focusRequester: FocusRequester
) : Modifier.Node(), FocusRequesterModifierNode {
    override fun onAttach() {
        super.onAttach()
        focusRequester.focusRequesterNodes.add(this)
    }

    override fun onDetach() {
        focusRequester.focusRequesterNodes.remove(this)
        super.onDetach()
    }
}
