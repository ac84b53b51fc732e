/*
 * Handles the result of a request to send an OTP on the login screen. It hides the activity's
 * loader, then either tells the activity the OTP went out or shows the error message as a toast.
 * Nothing more happens unless AppUtils accepts the callback as valid.
 */
package unnamed

import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.login.activity.LoginActivityRevamp
import com.vallelia.ajio.services.data.Status
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class LoginOtpCallbackLambda(private val activity: LoginActivityRevamp) : Function1<DataCallback<Status>, Unit> {
    override fun invoke(obj: DataCallback<Status>) {
        // The loader is stopped before any check, so it is dismissed even for invalid callbacks or
        // statuses other than 0 and 1.
        activity.stopLoader()
        if (AppUtils.getInstance().isValidDataCallback(obj)) {
            if (obj.status == 0) {
                val status = obj.data
                // Status 0 is not enough on its own: the payload must be present and report
                // success.
                if (status != null && status.isSuccess) {
                    activity.onSendOTPObservableCallback()
                }
            } else if (obj.status == 1) {
                val error: DataError? = obj.error
                error?.let {
                    val errorMessage = it.errorMessage
                    if (errorMessage != null) {
                        val errorMessage2 = it.errorMessage
                        UiUtils.showToastMessage(
                            errorMessage2.message,
                            0,
                            String.format(
                                UiUtils.getString(R.string.acc_error_message),
                                errorMessage2.message
                            )
                        )
                    }
                }
            }
        }
    }
}
