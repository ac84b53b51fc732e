/*
 * Handles a click in the clear-all confirmation sheet. Mode 0 reports a confirmed clear to the
 * fragment's item listener, and every other mode dismisses the sheet.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.plp.fragment.ClearAllConfirmationBottomSheetFragment

class ClearAllClickListener(private val fragment: ClearAllConfirmationBottomSheetFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> fragment.itemClickListener.onConfirmClear(true)
            1 -> fragment.dismiss()
            else -> fragment.dismiss()
        }
    }
}
