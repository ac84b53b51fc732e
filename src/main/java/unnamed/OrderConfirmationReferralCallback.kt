/*
 * Handles a referral-config data callback for the order confirmation screen. A valid callback with
 * SUCCESS status passes its data to the fragment as ReferralConfigCash, and any other valid status
 * calls the fragment's failure handler.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.fragment.OrderConfirmationFragment
import com.vallelia.ajio.services.data.referral.ReferralConfigCash
import com.vallelia.ajio.utility.AppUtils

open class OrderConfirmationReferralCallback(private val fragment: OrderConfirmationFragment) : (DataCallback<*>) -> Unit {
    override fun invoke(dataCallback: DataCallback<*>) {
        // Callbacks that fail this check are ignored entirely.
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            if (dataCallback.status == DataCallback.SUCCESS) {
                val any = dataCallback.data
                fragment.handleReferralCashSuccess(any as ReferralConfigCash)
            } else {
                fragment.handleReferralFailure()
            }
        }
    }
}
