/*
 * Dismisses its dialog when the attached view is clicked; onClick never reads the stored variant.
 */
package unnamed

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(@JvmField val dialog: Dialog, @JvmField val variant: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Every variant closes the dialog
        dialog.dismiss()
    }
}
