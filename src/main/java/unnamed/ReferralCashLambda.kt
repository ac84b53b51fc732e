/*
 * Receives the result of a referral-cash config request and sends a valid result to the product
 * details fragment's success handler or its failure handler.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.services.data.referral.ReferralConfigCash
import com.vallelia.ajio.utility.AppUtils

public final class ReferralCashLambda(private val fragment: NewProductDetailsFragment) : Function1<DataCallback<ReferralConfigCash>?, Unit> {
    override fun invoke(callback: DataCallback<ReferralConfigCash>?) {
        // If the check fails, neither handler runs. The !! below relies on a passing callback
        // being non-null.
        if (AppUtils.getInstance().isValidDataCallback(callback)) {
            val status = callback!!.status
            // Only status 0 counts as success. Any other status, such as 1, goes to the failure
            // handler, which gets no data.
            if (status == 0) {
                fragment.handleReferralCashSuccess(callback.data)
            } else {
                fragment.handleReferralCashFailure()
            }
        }
    }
}
