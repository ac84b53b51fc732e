/*
 * Handles the result of an account check made during social login on the login activity. It casts
 * the incoming object to a DataCallback and stores the response on the activity. On status 0 it
 * dismisses any showing bottom sheet, then either logs in with credentials built by the login view
 * model or stops the loader and opens the social-login mobile number fragment. On status 1 it
 * stops the loader and shows a toast with the first error message it finds. Any other status, or a
 * callback that isValidDataCallback rejects, does nothing.
 */
package unnamed

import android.text.TextUtils
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.login.activity.LoginActivityRevampNew
import com.vallelia.ajio.login.fragment.LoginSocialMobileNumberFragmentRevamp
import com.vallelia.ajio.services.data.user.AccountCheckResponse
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class AccountCheckCallbackHandler(
    private val activity: LoginActivityRevampNew,
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        // An object that is not a DataCallback throws ClassCastException here.
        val chRes = obj as DataCallback<*>?
        if (AppUtils.getInstance().isValidDataCallback(chRes)) {
            if (chRes != null && chRes.status == 0) {
                activity.accountCheckResponse = chRes.data as AccountCheckResponse?
                activity.bottomSheetFragment?.let { dlg ->
                    dlg.dialog?.let { d ->
                        if (d.isShowing) activity.bottomSheetFragment?.dismiss()
                    }
                }
                // A null or false isSuccess takes the mobile-number branch.
                if (activity.accountCheckResponse?.isSuccess == true) {
                    val args = activity.loginViewModel
                        .getCredentialsOnAccountCheckSuccess(
                            activity.accountCheckResponse,
                            activity.appPreferences.fbProfileAccessToken,
                            activity.appPreferences.fbProfileEmail,
                            activity.appPreferences.googleProfileAccessToken
                        )
                    // The view model's triple supplies the first, third and fourth arguments, and
                    // the second is always an empty string.
                    activity.login(args.first, "", args.second, args.third)
                } else {
                    activity.stopLoader()
                    val pair = activity.loginViewModel
                        .getArgsForSocialLoginMobileNumFragment(
                            activity.socialLoginType,
                            activity.appPreferences.fbProfileEmail
                        )
                    activity.addFragment(
                        LoginSocialMobileNumberFragmentRevamp.newInstance(
                            pair.first,
                            pair.second
                        ),
                        "SocialLoginMobileNumberFragment",
                        true,
                        true
                    )
                }
            } else if (chRes!!.status == 1) {
                activity.stopLoader()
                val error = chRes.error
                val message = error?.errorMessage?.message
                // isEmpty treats a null and an empty message alike, so both fall through to the
                // errors list.
                if (!TextUtils.isEmpty(message)) {
                    // The raw message and a copy formatted with acc_error_message are both passed.
                    UiUtils.showToastMessage(message!!, 0,
                        String.format(
                            UiUtils.getString(R.string.acc_error_message),
                            error?.errorMessage?.message!!
                        )
                    )
                } else if ((error?.errors?.size ?: 0) > 0) {
                    // Only the first entry of errors is shown, and a null message there throws.
                    UiUtils.showToastMessage(error!!.errors!![0].message!!, 0,
                        String.format(
                            UiUtils.getString(R.string.acc_error_message),
                            error.errors!![0].message!!
                        )
                    )
                }
            }
        }
    }

}
