/*
 * Handles back-button clicks on the IMPS return screen. Action 0 chooses between leaving the
 * activity and submitting, while other actions defer to onBackPressed.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.myaccount.order.imps.ImpsTransactionFragment
import com.vallelia.ajio.myaccount.order.imps.ReturnImpsActivity

internal class ReturnImpsBackClickListener(
    private val action: Int,
    private val activity: ReturnImpsActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 ->
                if (ImpsTransactionFragment.TAG == activity.currentFragmentView?.tag) {
                    if (activity.isReEnterBankAccountFlow) {
                        activity.finishReEnterBankAccountDetails()
                    } else {
                        activity.finish()
                    }
                } else {
                    activity.impsViewModel.setSubmitClick(true)
                }
            else -> activity.onBackPressed()
        }
    }
}
