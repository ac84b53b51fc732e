/*
 * Routes a referral data callback to an AjioCashFragmentRefresh. Callbacks that AppUtils reports
 * as invalid are dropped, a SUCCESS status passes the data to handleReferralConfig, and any other
 * status calls handleReferralFailure.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.ajiocash.fragment.AjioCashFragmentRefresh
import com.vallelia.ajio.services.data.referral.ReferralConfigCash
import com.vallelia.ajio.utility.AppUtils

class AjioCashReferralCallback(val fragment: AjioCashFragmentRefresh) :
    Function1<DataCallback<*>?, Unit> {

    override fun invoke(dataCallback: DataCallback<*>?) {
        val fragment = fragment
        if (!AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            return
        }
        if (dataCallback!!.status == DataCallback.SUCCESS) {
            // The nullable cast lets null data reach handleReferralConfig.
            fragment.handleReferralConfig(dataCallback.data as ReferralConfigCash?)
        } else {
            fragment.handleReferralFailure()
        }
    }
}
