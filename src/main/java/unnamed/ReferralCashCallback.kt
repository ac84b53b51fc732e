/*
 * Forwards a successful referral wallet result to the account fragment.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment
import com.vallelia.ajio.services.data.referral.ReferralConfigCash
import com.vallelia.ajio.utility.AppUtils

class ReferralCashCallback(private val fragment: NewMyAccountFragment) :
    Function1<DataCallback<*>, Unit> {

    override fun invoke(referralAjioWalletDataCallback: DataCallback<*>) {
        // Both the validity check and a SUCCESS status are required, and any other result is
        // dropped here. The data is cast without a type check, so a payload that is not a
        // ReferralConfigCash throws ClassCastException.
        if (AppUtils.getInstance().isValidDataCallback(referralAjioWalletDataCallback) &&
            referralAjioWalletDataCallback.status == DataCallback.SUCCESS
        ) {
            fragment.handleReferralCashSuccess(referralAjioWalletDataCallback.data as ReferralConfigCash?)
        }
    }
}
