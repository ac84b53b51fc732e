/*
 * Handles the referral-cash config response on the login half card. A valid, successful callback
 * passes its config, the card's cash info view and the application to the login delegate's success
 * handler. Any other callback is ignored without a message.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.login.LoginDelegate
import com.vallelia.ajio.login.fragment.LoginHalfCard
import com.vallelia.ajio.services.data.referral.ReferralConfigCash
import com.vallelia.ajio.utility.AppUtils

class LoginReferralCashHandler(private val fragment: LoginHalfCard) : (DataCallback<*>) -> Unit {

    override fun invoke(dataCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            if (dataCallback.status == DataCallback.SUCCESS) {
                // With this nullable cast, a null payload reaches the delegate as null, while a
                // non-null payload of another type throws.
                val config = dataCallback.data as ReferralConfigCash?
                LoginDelegate.handleReferralCashSuccess(
                    config,
                    fragment.binding.loginAjioCashInfo,
                    fragment.requireActivity().application
                )
            }
        }
    }
}
