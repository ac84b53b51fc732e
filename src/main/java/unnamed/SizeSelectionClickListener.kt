/*
 * Handles clicks in the size-selection bottom sheet, where an integer code picks the behaviour.
 * Codes 0, 1 and 2 only dismiss the sheet; any other code confirms the choice. On confirm, the
 * selected size goes back to the target fragment through onActivityResult with RESULT_OK. If no
 * size is selected, a toast asks the user to pick one.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.fragment.refresh.LuxeClosetSizeSelectionBottomSheet
import com.vallelia.ajio.utility.UiUtils

class SizeSelectionClickListener(val sheet: LuxeClosetSizeSelectionBottomSheet, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> sheet.dismiss()
            1 -> sheet.dismiss()
            2 -> sheet.dismiss()
            else -> {
                if (sheet.viewModel?.getDialogSelectedSize() != null) {
                    // If a size is selected but there is no target fragment, nothing happens and
                    // the sheet stays open.
                    if (sheet.targetFragment != null) {
                        val intent = Intent()
                        val b = Bundle()
                        b.putSerializable("slected_product", sheet.viewModel?.getDialogSelectedSize()!!)
                        // The quantity is always sent as 1.
                        b.putInt("product_quantity", 1)
                        intent.putExtras(b)
                        sheet.targetFragment?.onActivityResult(sheet.targetRequestCode, Activity.RESULT_OK, intent)
                        sheet.dismiss()
                    }
                } else {
                    val msg = String.format(UiUtils.getString(R.string.acc_alert_message), UiUtils.getString(R.string.select_size_text))
                    UiUtils.showToastMessage(UiUtils.getString(R.string.select_size_text), Toast.LENGTH_SHORT, msg)
                }
            }
        }
    }
}
