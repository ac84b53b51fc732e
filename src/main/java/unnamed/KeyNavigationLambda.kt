/*
 * Key handler that turns D-pad presses into focus moves and opens the software keyboard for a text
 * field on the center key. It returns false for events with no device, events from a virtual
 * alphabetic keyboard, events that are not key-down, and other key codes, so those pass on to
 * other handlers. Direction keys return whatever moveFocus reports.
 */
package unnamed

import android.view.InputDevice
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.type
import kotlin.jvm.internal.Lambda
import android.view.KeyEvent as NativeKeyEvent

class KeyNavigationLambda(
    @JvmField val focusManager: FocusManager,
    @JvmField val textFieldState: TextFieldState
) : Lambda<Boolean>(1), (KeyEvent) -> Boolean {

    override fun invoke(keyEvent: KeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        val device = event.device
        // An event without a source device is never consumed.
        return if (device == null) {
            false
        } else if (device.keyboardType == InputDevice.KEYBOARD_TYPE_ALPHABETIC && device.isVirtual) {
            // Key events from a virtual keyboard are left to the text field
            false
        } else if (keyEvent.type != KeyEventType.KeyDown) {
            // Only key-down is handled, so the key-up of the same press returns false and is
            // passed on.
            false
        } else {
            when (keyEvent.key.nativeKeyCode) {
                NativeKeyEvent.KEYCODE_DPAD_UP -> focusManager.moveFocus(FocusDirection.Up)
                NativeKeyEvent.KEYCODE_DPAD_DOWN -> focusManager.moveFocus(FocusDirection.Down)
                NativeKeyEvent.KEYCODE_DPAD_LEFT -> focusManager.moveFocus(FocusDirection.Left)
                NativeKeyEvent.KEYCODE_DPAD_RIGHT -> focusManager.moveFocus(FocusDirection.Right)
                NativeKeyEvent.KEYCODE_DPAD_CENTER -> {
                    textFieldState.inputSession?.showSoftwareKeyboard()
                    // The event is reported as consumed even when the text field has no input
                    // session and no keyboard is shown.
                    true
                }
                else -> false
            }
        }
    }
}
