/*
 * Turns the outcome of an OTP request into a toast on the profile-update bottom sheet. A failure,
 * or a success whose Status is missing or not successful, shows the generation error. A good
 * result picks its message by which channels the fragment requested and whether the fragment has
 * an email. Every message goes through showToast, which wraps it in the alert template.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.profile.UpdateProfileOtpBottomSheetFragment
import com.vallelia.ajio.services.data.Status
import com.vallelia.ajio.utility.UiUtils

class OtpSentObserver(private val fragment: UpdateProfileOtpBottomSheetFragment) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        val dialogLoaderDataDataCallback = o as DataCallback<*>?
        if (dialogLoaderDataDataCallback != null) {
            when (dialogLoaderDataDataCallback.status) {

                DataCallback.FAILURE -> showToast(UiUtils.getString(R.string.error_generating_otp))
                DataCallback.SUCCESS -> {
                    val otpSentStatus = dialogLoaderDataDataCallback.data as Status?
                    if (otpSentStatus != null && otpSentStatus.isSuccess) {
                        if (fragment.isMobileOtpRequested && fragment.isEmailOtpRequested) {
                            // When both channels were requested but the email is null or empty,
                            // only the mobile message is shown; the inner mobile check is then
                            // always true.
                            if (!fragment.email.isNullOrEmpty()) {
                                val otpMessage = UiUtils.getString(R.string.otp_sent_msg)
                                showToast(otpMessage)
                            } else if (fragment.isMobileOtpRequested) {
                                showToast(UiUtils.getString(R.string.otp_sent_msg_mobile))
                            }
                        } else if (fragment.isMobileOtpRequested) {
                            showToast(UiUtils.getString(R.string.otp_sent_msg_mobile))
                        } else if (fragment.isEmailOtpRequested) {
                            // An email-only request with no email shows nothing.
                            if (!fragment.email.isNullOrEmpty()) {
                                showToast(UiUtils.getString(R.string.otp_sent_msg_email))
                            }
                        }
                    } else {
                        showToast(UiUtils.getString(R.string.error_generating_otp))
                    }
                }
            }
        }
    }

    /**
     * Passes the bare message and the formatted alert text to the fragment as separate arguments.
     */
    private fun showToast(message: String) {
        val msg = String.format(UiUtils.getString(R.string.acc_alert_message), message)
        fragment.showToast(message, msg)
    }

}
