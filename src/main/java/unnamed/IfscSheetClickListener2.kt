/*
 * Click handler for the IFSC confirmation bottom sheet. Variants 0 and 1 only close the sheet. Any
 * other variant first lets the host proceed: it calls submitRequest when the target fragment is an
 * ImpsAccountDetailsFragment, or else initiateReturnExchange when the activity is an
 * ExchangeReturnVerifyActivity. It then dismisses the sheet in every branch.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnVerifyActivity
import com.vallelia.ajio.myaccount.order.imps.IFSCConfirmBottomSheetRevamp
import com.vallelia.ajio.myaccount.order.imps.ImpsAccountDetailsFragment

class IfscSheetClickListener(@JvmField val sheet: IFSCConfirmBottomSheetRevamp, @JvmField val variant: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            0 -> sheet.dismiss()
            1 -> sheet.dismiss()
            else -> {
                // Confirm: let the screen that opened the sheet continue its request
                if (sheet.targetFragment is ImpsAccountDetailsFragment) {
                    val targetFragment: Fragment? = sheet.targetFragment
                    (targetFragment as ImpsAccountDetailsFragment).submitRequest()
                    sheet.dismiss()
                } else if (sheet.activity is ExchangeReturnVerifyActivity) {
                    val activity: FragmentActivity? = sheet.activity
                    (activity as ExchangeReturnVerifyActivity).initiateReturnExchange()
                    sheet.dismiss()
                } else {
                    sheet.dismiss()
                }
            }
        }
    }
}
