/*
 * Handles two buttons on the transfer status screen, with kind picking the action. Kind 0 calls
 * launchHomeClear. Any other kind pushes a check-transfer-details analytics event and shows the
 * transferable cash screen. Both branches act on the host activity only when it is a
 * ReturnImpsActivity.
 */
package unnamed

import android.view.View

import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.myaccount.ajiocash.WalletToBankTransferGAUtils
import com.vallelia.ajio.myaccount.order.imps.AjioCashTransferStatusFragment
import com.vallelia.ajio.myaccount.order.imps.ReturnImpsActivity

class TransferStatusClickListener(
    private val fragment: AjioCashTransferStatusFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Close: go back to home and finish the transfer flow
            0 -> {
                ScreenOpener.launchHomeClear(fragment.context)
                // requireActivity throws if the fragment is not attached to an activity.
                val activity = fragment.requireActivity()
                if (activity is ReturnImpsActivity) {
                    activity.finish()
                }
            }
            // Check transfer details
            else -> {
                WalletToBankTransferGAUtils.pushCheckTransferDetailsEvent()
                val requireActivity = fragment.requireActivity()
                if (requireActivity is ReturnImpsActivity) {
                    requireActivity.navigateToTransferableCashScreen()
                }
            }
        }
    }
}
