/*
 * Handles the result of a login request for LoginActivityRevampNew, as a function from a
 * DataCallback to Unit so it can be passed wherever a callback lambda is expected. A valid SUCCESS
 * callback either sends the user to OTP login, when the returned user is flagged suspicious, or
 * records login analytics, marks the referral session as an existing user and hands the user to
 * the activity's setLoginSuccess. A valid callback carrying an error stops the loader, records
 * error analytics and shows a toast.
 */
package com.vallelia.ajio.login.activity

import android.widget.Toast

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.referral.data.ReferralSessionData
import com.vallelia.ajio.services.data.user.User
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

internal class LoginRevampNewResultHandler(private val activity: LoginActivityRevampNew) : Function1<DataCallback<*>?, kotlin.Unit> {
    override fun invoke(callback: DataCallback<*>?) {
        val appUtils = AppUtils.getInstance()
        // Callbacks that fail this check are ignored; a valid one whose status is not SUCCESS and
        // which has no error also falls through with no effect.
        if (appUtils.isValidDataCallback(callback)) {
            if (callback?.status == DataCallback.SUCCESS) {
                val user = callback.data as User?
                if (user?.isSuspiciousUserAskForLogin == true) {
                    activity.requestLoginOTP()
                } else {
                    activity.sendAnalyticsForLoginUser(activity.loginViewModel.loginvia, activity.loginAnalyticsData)
                    if (callback?.data != null) {
                        ReferralSessionData.setExistingUser(true)
                        // stopLoader is only called here when setLoginSuccess returns false, after
                        // which the user is told the login could not finish.
                        val success: Boolean = activity.setLoginSuccess(checkNotNull(callback.data as User), false, "")
                        if (!success) {
                            activity.stopLoader()
                            val displayError: String = UiUtils.getString(R.string.acc_error_message)
                            val errorNumber = UiUtils.getString(R.string.cannot_login)
                            // acc_error_message acts as a format string that takes the
                            // cannot_login text as its single argument.
                            val errorMessage = String.format(displayError, errorNumber)
                            UiUtils.showToastMessage(
                                errorNumber,
                                Toast.LENGTH_SHORT,
                                errorMessage
                            )
                        }
                    }
                }
            } else if (callback?.error != null) {
                // The loader is stopped before the analytics and toast so the screen is usable
                // again whatever they do.
                activity.stopLoader()
                activity.sendAnalyticsForLoginUserError(
                    activity.loginViewModel.loginvia,
                    callback.error?.errorMessage, callback.error?.errorMessage?.message,
                    activity.loginAnalyticsData
                )
                val errorString = UiUtils.getString(R.string.acc_error_message)
                val failedMessage = UiUtils.getString(R.string.login_failed)
                val errorMessage = String.format(errorString, failedMessage)
                UiUtils.showToastMessage(
                    failedMessage,
                    Toast.LENGTH_SHORT,
                    errorMessage
                )
            }
        }
    }

}
