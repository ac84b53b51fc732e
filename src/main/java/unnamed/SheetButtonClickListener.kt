/*
 * Dismisses the FindPacketNumberBottomSheet on either button and tracks which one was used, index
 * 0 as "Okay, Got it" and any other as "Close".
 */
package unnamed

import android.view.View
import com.vallelia.ajio.myaccount.order.fragment.FindPacketNumberBottomSheet

class SheetButtonClickListener(
    private val sheet: FindPacketNumberBottomSheet,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                sheet.dismiss()
                sheet.trackDismissal("Okay, Got it")
            }
            else -> {
                sheet.dismiss()
                sheet.trackDismissal("Close")
            }
        }
    }
}
