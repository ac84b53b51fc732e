/*
 * Forwards focus changes on a login input to the fragment, calling onInputFocused when focus is
 * gained and onInputFocusLost when it is lost. Every mode value, including unlisted ones, runs the
 * same code, so mode does not change the behaviour.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.login.fragment.LoginNewSignUpFragment

class LoginFocusChangeListener(
    private val fragment: LoginNewSignUpFragment,
    private val mode: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                if (hasFocus) fragment.onInputFocused() else fragment.onInputFocusLost()
            }
            1 -> {
                if (hasFocus) fragment.onInputFocused() else fragment.onInputFocusLost()
            }
            else -> {
                if (hasFocus) fragment.onInputFocused() else fragment.onInputFocusLost()
            }
        }
    }
}
