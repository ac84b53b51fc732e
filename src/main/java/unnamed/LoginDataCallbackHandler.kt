/*
 * Handles the result of a profile request on the login screen. Once the callback passes the
 * validity check, the loader stops. Status 0 hands the profile to the activity together with the
 * set-password flag and OTP from the login view model, and status 1 reports an error and clears
 * the login data. Any other status only stops the loader.
 */
package unnamed

import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.login.activity.LoginActivityRevampNew
import com.vallelia.ajio.services.data.user.UserProfileData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class LoginDataCallbackHandler(val activity: LoginActivityRevampNew) : (DataCallback<UserProfileData>) -> Unit {
    override fun invoke(res: DataCallback<UserProfileData>) {
        if (AppUtils.getInstance().isValidDataCallback(res)) {
            activity.stopLoader()
            if (res != null && res.status == 0) {
                val user = res!!.data as UserProfileData
                // The profile from the response takes the password held in the login view model
                // before setUserProfile receives it.
                user.password = activity.loginViewModel.user.pwd
                val isSetPassword = activity.loginViewModel.isSetPassword
                val otpValue = activity.loginViewModel.otpValue
                activity.setUserProfile(user, isSetPassword, otpValue)
            } else if (res.status == 1) {
                var errorMessage: String? = null
                // A runtime error is reported on its own and skips the generic toast
                var isRuntimeError = false
                // Only the first entry of the error list is inspected. If its type is
                // RuntimeError, ignoring case, its message is tracked through AnalyticsHelper; a
                // null message is neither tracked nor shown.
                if (res.error != null && res.error!!.errors != null
                    && res.error!!.errors!!.size > 0
                ) {
                    val error: DataError.ErrorMessage? = res.error?.errors?.get(0)
                    var error_type: String? = if (error == null) null else error.type
                    if ("RuntimeError".equals(error_type, ignoreCase = true)) {
                        isRuntimeError = true
                        errorMessage = if (error == null) null else error.message
                        if (errorMessage != null) {
                            AnalyticsHelper.trackFormattedError(
                                arrayOf<Any?>(errorMessage),
                                1,
                                UiUtils.getString(R.string.acc_error_message),
                                "format(...)",
                                errorMessage,
                                0
                            )
                        }
                    }
                }
                // Any other error, including a missing or empty error list, shows the generic
                // something-wrong toast, whose text is also formatted into the accessibility
                // message.
                if (!isRuntimeError) {
                    errorMessage = UiUtils.getString(R.string.something_wrong_msg)
                    val accessbilityMsg =
                        MiscUtils.formatArgs(arrayOf<Any?>(UiUtils.getString(R.string.something_wrong_msg)), 1, UiUtils.getString(R.string.acc_error_message), "format(...)")
                    UiUtils.showToastMessage(errorMessage, 0, accessbilityMsg)
                }
                // Login data is cleared on every status 1 path, whether or not the error was a
                // runtime error.
                activity.clearLoginData()
            }
        }
    }
}
