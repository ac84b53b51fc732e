/*
 * Reports whether the view ends up able to take the requested input mode. Touch mode returns
 * whether the view is already in touch mode. Keyboard mode returns true outside touch mode and
 * otherwise returns the result of requesting focus from touch. Any other mode returns false.
 */
package unnamed

import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.AndroidComposeView

class TouchModeChecker(val view: AndroidComposeView) : (InputMode) -> Boolean {

    override fun invoke(inputMode: InputMode): Boolean {
        return if (inputMode == InputMode.Touch) {
            view.isInTouchMode
        } else if (inputMode == InputMode.Keyboard) {
            if (view.isInTouchMode) view.requestFocusFromTouch() else true
        } else {
            false
        }
    }
}
