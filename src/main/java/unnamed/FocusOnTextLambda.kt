/*
 * Function object that requests focus on emptyTarget when the received text is null-or-empty per
 * TextUtils.isEmpty, and on filledTarget otherwise, so the text's contents decide where focus
 * moves.
 */
package unnamed

import android.text.TextUtils
import androidx.compose.ui.focus.FocusRequester

class FocusOnTextLambda(
    private val emptyTarget: FocusRequester,
    private val filledTarget: FocusRequester,
    // Every mode moves focus the same way.
    private val mode: Int,
) : (String) -> Unit {
    private fun moveFocus(value: String) {
        if (TextUtils.isEmpty(value)) {
            emptyTarget.requestFocus()
        } else {
            filledTarget.requestFocus()
        }
    }

    override fun invoke(value: String) {
        moveFocus(value)
    }
}
