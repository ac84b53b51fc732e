/*
 * Handles the result of a login request for the login screen. After a validity check it stops the
 * loader. On success it stores the returned profile with the entered password and moves on to
 * fetching the user type. On failure it shows a specific or generic toast and then clears the
 * login data.
 */
package unnamed

import android.widget.Toast
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.login.activity.LoginActivityRevamp
import com.vallelia.ajio.services.data.user.UserProfileData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class LoginResultHandler(val activity: LoginActivityRevamp) : (DataCallback<*>?) -> Unit {
    override operator fun invoke(callback: DataCallback<*>?) {
        // Invalid callbacks return before stopLoader, so the loader is left as it was in that
        // case.
        if (!AppUtils.getInstance().isValidDataCallback(callback)) return
        val act = activity
        act.stopLoader()
        when {
            callback != null && callback.status == DataCallback.SUCCESS -> {
                act.loginViewModel.userProfile = callback.data as UserProfileData?
                act.loginViewModel.userProfile?.let {
                    // The password comes from the credentials the user entered, not from the
                    // response data.
                    it.password = act.loginViewModel.user.pwd
                }
                act.getUserType()
            }
            // Statuses other than success or failure reach the empty branch, which leaves the
            // login data untouched.
            callback!!.status == DataCallback.FAILURE -> {
                var errorHandled = false
                // Only the first error in the list is examined, and only when its type equals
                // RuntimeError in any letter case.
                if (callback.error != null && callback.error?.errors != null && callback.error?.errors?.size!! > 0) {
                    if ("RuntimeError".equals(
                            callback.error?.errors?.get(0)?.type,
                            ignoreCase = true
                        )
                    ) {
                        val errorMessage: String? = callback.error?.errors?.get(0)?.message
                        if (errorMessage != null) {
                            val formatted: String =
                                String.format(UiUtils.getString(R.string.acc_error_message), errorMessage)
                            UiUtils.showToastMessage(errorMessage, Toast.LENGTH_SHORT, formatted)
                        }
                        // A RuntimeError counts as handled even when it has no message, so the
                        // generic toast is skipped and no toast appears.
                        errorHandled = true
                    }
                }
                if (!errorHandled) {
                    val message: String = String.format(
                        UiUtils.getString(R.string.acc_error_message),
                        UiUtils.getString(R.string.something_wrong_msg)
                    )
                    UiUtils.showToastMessage(
                        UiUtils.getString(R.string.something_wrong_msg),
                        Toast.LENGTH_SHORT,
                        message
                    )
                }
                // Login data is cleared on every failure, whichever message was shown.
                act.clearLoginData()
            }
            else -> {}
        }
    }
}
