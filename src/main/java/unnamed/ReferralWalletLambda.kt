/*
 * Handles a referral wallet data callback for ReferralFragment. A valid successful callback has
 * its data cast to the wallet transform type and passed to the fragment; a valid non-successful
 * one shows a toast notification. An invalid callback is ignored.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.referral.fragment.ReferralFragment
import com.vallelia.ajio.services.data.referral.transform.ReferralAjioWalletTransform
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class ReferralWalletLambda(private val fragment: ReferralFragment) : (DataCallback<*>?) -> Unit {
    override fun invoke(dataCallback: DataCallback<*>?) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            if (dataCallback!!.status == DataCallback.SUCCESS) {
                fragment.referralWalletTransform(dataCallback.data as ReferralAjioWalletTransform)
            } else {
                val viewContext = fragment.context
                // A fragment with no context, such as one not attached to an activity, shows no
                // error at all.
                if (viewContext != null) {
                    // Formats the acc_error_message template with the something_wrong_msg text as
                    // its argument; the same text is also passed separately as the toast's title.
                    val message = String.format(
                        UiUtils.getString(R.string.acc_error_message),
                        UiUtils.getString(R.string.something_wrong_msg)
                    )
                    val activityFragmentListener = fragment.activityFragmentListener
                    activityFragmentListener.showToastNotification(
                        viewContext,
                        UiUtils.getString(R.string.something_wrong_msg),
                        1,
                        message
                    )
                }
            }
        }
    }
}
