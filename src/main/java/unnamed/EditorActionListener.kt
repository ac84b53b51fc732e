package unnamed

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.vallelia.ajio.login.fragment.LoginPasswordFragmentRevamp

/**
 * Handles the IME "done" action (6) or the Enter key (66). In mode 0 focus first moves to the
 * next field while its container is visible.
 */
class EditorActionListener(private val fragment: LoginPasswordFragmentRevamp, private val mode: Int) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (mode) {
            (0) -> {
                // While the next container shows, any action moves
                // focus and is consumed, so submit never runs. A null container throws.
                return if (fragment.nextFieldContainer!!.visibility == View.VISIBLE) {
                    fragment.nextField?.requestFocus()
                    true
                } else if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    fragment.submitPassword()
                    true
                } else {
                    false
                }
            }
            else -> {
                // Other modes skip the focus step and submit only on done or Enter.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    fragment.submitPassword()
                    return true
                }
                // Returning false leaves other actions to default handling.
                return false
            }
        }
    }
}
