/*
 * Handles the result of a profile cancel request for the account screen. It dismisses the
 * fragment's progress view, shows a toast built from the response message, and reloads the profile
 * whenever the callback passes the validity check.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment
import com.vallelia.ajio.services.data.Login.MyAccountCancelRequest
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class CancelProfileCallbackHandler(private val fragment: NewMyAccountFragment) : (DataCallback<*>) -> Unit {

    override fun invoke(dataCallback: DataCallback<*>) {
        // An invalid callback only dismisses the progress view; it shows no toast and does not
        // reload the profile.
        val isValid = AppUtils.getInstance().isValidDataCallback(dataCallback)
        if (isValid) {
            fragment.dismissProgressView()
            val myAccountCancelRequest = dataCallback.data as MyAccountCancelRequest?
            when (dataCallback.status) {
                DataCallback.SUCCESS -> {
                    // On success a toast appears only when the response carries a message, which
                    // is substituted into the alert string resource.
                    if (myAccountCancelRequest != null && myAccountCancelRequest.getMessage() != null) {
                        val msgError = myAccountCancelRequest.getMessage()
                        var formatString = UiUtils.getString(R.string.acc_alert_message)
                        formatString = String.format(formatString, msgError)
                        UiUtils.showShortToast(msgError, formatString)
                    }
                }
                DataCallback.FAILURE -> {
                    // A null or empty message falls back to a fixed English error text before it
                    // is formatted into the error string resource.
                    val msgError = if (myAccountCancelRequest?.getMessage() != null && !myAccountCancelRequest.getMessage()!!.isEmpty()) {
                        myAccountCancelRequest.getMessage().toString()
                    } else {
                        "Profile update is failed!!"
                    }
                    var formatString = UiUtils.getString(R.string.acc_error_message)
                    formatString = String.format(formatString, msgError)
                    UiUtils.showShortToast(msgError, formatString)
                }
            }
            fragment.getProfile()
        } else {
            fragment.dismissProgressView()
        }
    }
}
