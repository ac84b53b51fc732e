/*
 * Handles the reply to an email account check in the edit-email bottom sheet. It first hides
 * progress, then ignores callbacks that AppUtils reports as invalid. For status 0, an isSuccess of
 * false shows progress again and requests an OTP token with the profile's names and mobile number.
 * An isSuccess of true shows an already-linked error under the email field. Any other status shows
 * a server-alert toast.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.profile.EditEmailBottomSheetFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.user.AccountCheckResponse
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityFocus

class EditEmailCallbackLambda(val fragment: EditEmailBottomSheetFragment) :
    Function1<DataCallback<*>?, Unit> {

    override fun invoke(response: DataCallback<*>?) {
        val fragment = fragment

        fragment.showProgress(false)

        if (!AppUtils.getInstance()
                .isValidDataCallback(response)
        ) {
            return
        }

        // Status 0 with null data matches neither inner branch, so nothing happens beyond the
        // progress hide above.
        if (response != null && response.status == 0) {
            val data = response.data as AccountCheckResponse?
            if (data != null) {
                if (!data.isSuccess) {
                    fragment.showProgress(true)
                    // Missing profile fields are sent as empty strings.
                    fragment.userViewModel?.requestOTPToken(
                        fragment.editProfileData?.firstName ?: "",
                        fragment.editProfileData?.lastName ?: "",
                        fragment.editProfileData?.mobileNumber ?: "",
                        true
                    )
                } else {
                    fragment.mEmailErrorTv.setText(R.string.email_address_already_linked)
                    fragment.mEmailErrorTv.visibility = View.VISIBLE
                    fragment.mEmailErrorTv.accessibilityFocus()
                }
            }
        } else {
            val error = UiUtils.getString(R.string.acc_error_message)
            // The generic error format string is filled with the something-wrong text to build the
            // toast body.
            val toastText = String.format(error, UiUtils.getString(R.string.something_wrong_msg))

            fragment.showToast(
                UiUtils.getString(R.string.server_alert_title), toastText
            )
        }
    }
}
