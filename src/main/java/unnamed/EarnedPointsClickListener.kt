/*
 * Handles taps in the earned-points bottom sheet, with one instance for each button and the action
 * value choosing what the tap does.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.payment.fragment.EarnedPointsBottomSheetFragment

// action 0 opens the wallet, any other value just dismisses the sheet
class EarnedPointsClickListener(
    val fragment: EarnedPointsBottomSheetFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Here the sheet is dismissed before the navigation call, while the other branch
                // notifies the dismiss listener first and dismisses afterwards.
                fragment.dismissAllowingStateLoss()
                fragment.listener.gotoAjioWallet()
            }
            else -> {
                if (fragment.dismissListener != null) {
                    fragment.dismissListener.onDismiss(fragment.dialog)
                }
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
