/*
 * Click handler for the cancel-transaction dialog. Every action dismisses the dialog, allowing
 * state loss. Only actions other than 0 and 1 also notify the cancel listener.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.payment.fragment.CancelTransactionDialog

class CancelTransactionClickListener(
    val dialog: CancelTransactionDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> dialog.dismissAllowingStateLoss()
            1 -> dialog.dismissAllowingStateLoss()
            else -> {
                dialog.dismissAllowingStateLoss()
                // The safe call skips the notification when no listener is set.
                dialog.cancelClickListener?.onCancelTransactionClick()
            }
        }
    }
}
