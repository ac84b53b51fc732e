/*
 * Click listener that closes the given cancel confirmation bottom sheet; both values of actionType
 * lead to the same dismiss call.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp.CancelConfirmationBottomSheet

class CancelSheetClickListener(
    val sheet: CancelConfirmationBottomSheet,
    val actionType: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        if (actionType == 0) {
            sheet.dismiss()
        } else {
            sheet.dismiss()
        }
    }
}
