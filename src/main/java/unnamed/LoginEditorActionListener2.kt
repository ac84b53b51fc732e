/*
 * Calls the fragment's onEditorDone when a text field reports the keyboard's Done action or an
 * Enter key event.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.vallelia.ajio.login.fragment.LoginNewSignUpFragment

// classId selects the variant; every variant behaves the same
class LoginEditorActionListener2(val fragment: LoginNewSignUpFragment, val classId: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.onEditorDone()
        }
        // Returning false leaves the action unconsumed, so the TextView still applies its default
        // handling.
        return false
    }
}
