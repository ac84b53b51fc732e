/*
 * Handles the result of an account check during login, as a callback that receives a DataCallback.
 * If the check succeeds and returns a successful AccountCheckResponse, it stores the response on
 * the activity and builds credentials from it plus the stored Facebook and Google profile tokens
 * and email. It then logs in with those credentials. If the call succeeds but the response is
 * missing or unsuccessful, it stops the loader and pushes the social-login mobile-number fragment.
 * On failure it stops the loader and shows the first available error message as a toast.
 */
package unnamed

import android.text.TextUtils
import android.widget.Toast
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.login.activity.LoginActivityRevamp
import com.vallelia.ajio.login.fragment.LoginSocialMobileNumberFragmentRevamp
import com.vallelia.ajio.services.data.user.AccountCheckResponse
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class AccountCheckCallbackLambda(private val activity: LoginActivityRevamp) : Function1<DataCallback<*>?, Unit> {
    override  operator fun invoke(dataCallback: DataCallback<*>?) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            if (dataCallback!!.status == DataCallback.SUCCESS) {
                // The response is stored on the activity even when it is null or unsuccessful, so
                // later reads of accountCheckResponse see this latest result.
                activity.accountCheckResponse = dataCallback.data as AccountCheckResponse?
                if (activity.accountCheckResponse != null && activity.accountCheckResponse!!.isSuccess) {
                    val credentials = activity.loginViewModel.getCredentialsOnAccountCheckSuccess(
                        activity.accountCheckResponse!!,
                        activity.appPreferences.fbProfileAccessToken,
                        activity.appPreferences.fbProfileEmail,
                        activity.appPreferences.googleProfileAccessToken
                    )
                    // The second argument is an empty string, and the early return skips
                    // stopLoader and the mobile-number fragment on this path.
                    activity.login(credentials.first, "", credentials.second, credentials.third)
                    return
                }
                activity.stopLoader()
                val fragmentArgs = activity.loginViewModel.getArgsForSocialLoginMobileNumFragment(activity.socialLoginSource, activity.appPreferences.fbProfileEmail)
                activity.addFragment(
                    LoginSocialMobileNumberFragmentRevamp.newInstance(
                        fragmentArgs.first,
                        fragmentArgs.second
                    ), "SocialLoginMobileNumberFragment", true, true
                )
            } else if (dataCallback.status == DataCallback.FAILURE) {
                activity.stopLoader()
                val errorResponse = dataCallback.error
                // The top-level error message wins; the errors list is read only when that message
                // is null or empty, and then only its first entry is shown. If neither holds text,
                // no toast appears.
                if (!TextUtils.isEmpty(errorResponse?.errorMessage?.message)) {
                    errorResponse?.errorMessage?.message?.let { message ->
                        UiUtils.showToastMessage(message, Toast.LENGTH_SHORT, String.format(UiUtils.getString(R.string.acc_error_message), message))
                    }
                } else if (errorResponse?.errors != null && errorResponse.errors.size > 0) {
                    UiUtils.showToastMessage(errorResponse.errors[0].message, Toast.LENGTH_SHORT, String.format(UiUtils.getString(R.string.acc_error_message), errorResponse.errors[0].message))
                }
            }
        }
    }
}
