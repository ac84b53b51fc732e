/*
 * Click handler for an IFSC confirmation bottom sheet, where kind chooses the action. Kinds 0 and
 * 1 only dismiss the sheet. Any other kind first submits through the sheet's target fragment, or
 * through its host activity, when either has the expected type, and then dismisses.
 */
import android.view.View

import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnVerifyActivity
import com.vallelia.ajio.myaccount.order.imps.IFSCConfirmBottomSheetFragment
import com.vallelia.ajio.myaccount.order.imps.ImpsAccountDetailsFragment

class IfscSheetClickListener(
    private val sheet: IFSCConfirmBottomSheetFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> sheet.dismiss()
            1 -> sheet.dismiss()
            else -> {
               val targetFragment = sheet.targetFragment
               val activity = sheet.activity
               // The target fragment is checked before the activity, so it wins when both match,
               // and the sheet is dismissed on every path.
               if (targetFragment is ImpsAccountDetailsFragment) {
                   targetFragment.submitRequest()
                   sheet.dismiss()
               } else if (activity is ExchangeReturnVerifyActivity) {
                   activity.checkCodOtpAndLaunchSubmitUiChange()
                   sheet.dismiss()
               } else {
                   sheet.dismiss()
               }
            }
        }
    }
}
