package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

/**
 * The keyboard's Next/Done on the min price field moves the cursor to the max field (variant 0
 * Luxe, 1 AJIO; both alike); other actions are left to the default handling.
 */
class MinPriceEditorActionListener(
    private val minEt: EditText?,
    private val maxEt: EditText?,
    private val variant: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) return false
        minEt?.clearFocus()
        maxEt?.requestFocus()
        return true
    }
}
