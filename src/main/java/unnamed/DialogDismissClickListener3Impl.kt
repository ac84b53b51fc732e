package unnamed

import android.app.Dialog
import android.view.View

/**
 * Closes [dialog] on click, like [DialogDismissClickListener] but for any Dialog. [kind] tells
 * the call sites apart (the order and filter sheets); every kind dismisses.
 */
class DialogDismissClickListener3(val dialog: Dialog?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
    }
}
