/*
 * Forwards keyboard submit actions from a text field to the login fragment's onEditorDone. Both
 * branches of type do the same thing: an Enter key event or the IME Done action triggers the call.
 * The listener always returns false, so the action is never reported as handled and the default
 * editor behaviour can still run.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.vallelia.ajio.login.fragment.LoginSocialMobileNumberFragmentRevamp

class LoginEditorActionListener(val fragment: LoginSocialMobileNumberFragmentRevamp, val type:Int):
    TextView.OnEditorActionListener{
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when(type) {
            0->{
                if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.`onEditorDone`()
                }
                return false
            }
            else ->{
                if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.`onEditorDone`()
                }
                return false
            }
        }
    }
}
