/*
 * Key handler for a Compose view that turns a key event into a focus move and reports whether
 * focus actually moved.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.AndroidComposeView

class FocusKeyMoveLambda(val view: AndroidComposeView): (KeyEvent) -> Boolean {
 override fun invoke(keyEvent: KeyEvent): Boolean {
        val focusDirection =  view.getFocusDirection(keyEvent)
        // Short-circuiting means moveFocus runs only for key-down events that map to a direction;
        // key-up or unmapped keys return false untouched.
        return  focusDirection !=  null && keyEvent.type == KeyEventType.KeyDown && view.focusOwner.moveFocus(focusDirection)
    }
}
