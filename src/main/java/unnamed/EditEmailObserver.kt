/*
 * Reacts to the result of an OTP request for the email-edit bottom sheet: it hides the loader,
 * drops callbacks that AppUtils rejects, and on success either switches the sheet to its OTP view
 * or shows a toast built from the OTPData message. The sheet's isResendOtp flag picks between two
 * success rules. On a resend the isSuccess field decides; on a first send a null message counts as
 * success. A failure status shows a fixed server-error toast.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.profile.EditEmailBottomSheetFragment
import com.vallelia.ajio.services.data.Login.OTPData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

/**
 * Observer that handles the OTP [DataCallback] for [EditEmailBottomSheetFragment].
 */
class EditEmailObserver(
    val editEmailBottomSheetFragment: EditEmailBottomSheetFragment,
) : Observer<DataCallback<*>?> {
    override fun onChanged(dataCallback: DataCallback<*>?) {
        // The loader is hidden before any early return, so it is turned off for every callback,
        // including ones that are rejected or ignored.
        editEmailBottomSheetFragment.showLoader(false)
        if (!AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            return
        }
        // A status other than SUCCESS or FAILURE matches no branch and does nothing.
        when (dataCallback!!.status) {
            DataCallback.SUCCESS -> {
                // A sheet with no activity or no view gets no view change and no toast, even on
                // success.
                if (editEmailBottomSheetFragment.activity == null || editEmailBottomSheetFragment.view == null) {
                    return
                }
                val otpData = dataCallback.data as OTPData?

                if (editEmailBottomSheetFragment.isResendOtp) {
                    // On a resend, a null OTPData shows nothing at all.
                    if (otpData != null) {
                        val isSuccess = otpData.isSuccess
                        if (isSuccess) {
                            editEmailBottomSheetFragment.changeToOtpView()
                            editEmailBottomSheetFragment.showToast(
                                UiUtils.getString(R.string.otp_sent_msg_mobile),
                                String.format(
                                    format = UiUtils.getString(R.string.acc_alert_message),
                                    UiUtils.getString(R.string.otp_sent_msg_mobile)
                                )
                            )
                        } else if (!otpData.message.isNullOrEmpty()) {
                            // When isSuccess is false but the server sent a message, that message
                            // becomes both the toast title and the body; with no message the next
                            // branch falls back to generic server-error text.
                            editEmailBottomSheetFragment.showToast(
                                otpData.message,
                                String.format(
                                    format = UiUtils.getString(R.string.acc_alert_message),
                                    otpData.message
                                )
                            )
                        } else {
                            editEmailBottomSheetFragment.showToast(
                                otpData.message,
                                String.format(
                                    format = UiUtils.getString(R.string.acc_error_message),
                                    UiUtils.getString(R.string.server_alert_title)
                                )
                            )
                        }
                    }
                } else {
                    // On a first send, success is read from the message being null, not from
                    // isSuccess. For example, a null message opens the OTP view, while a message
                    // such as "x" keeps the email view and toasts "x".
                    if (otpData != null && null == otpData.message) {
                        editEmailBottomSheetFragment.changeToOtpView()
                        editEmailBottomSheetFragment.showToast(
                            UiUtils.getString(R.string.otp_sent_msg_mobile),
                            String.format(
                                format = UiUtils.getString(R.string.acc_alert_message),
                                UiUtils.getString(R.string.otp_sent_msg_mobile)
                            )
                        )
                    } else if (otpData != null) {
                        // The title stays the OTP-sent string while the body carries the server's
                        // message, and the sheet does not change view.
                        editEmailBottomSheetFragment.showToast(
                            UiUtils.getString(R.string.otp_sent_msg_mobile),
                            String.format(
                                format = UiUtils.getString(R.string.acc_alert_message),
                                otpData.message
                            )
                        )
                    }
                }
            }
            DataCallback.FAILURE -> {
                // Failure ignores the callback's data and always shows the same error text.
                editEmailBottomSheetFragment.showToast(
                    UiUtils.getString(R.string.server_alert_title),
                    String.format(
                        format = UiUtils.getString(R.string.acc_error_message),
                        UiUtils.getString(R.string.something_wrong_msg)
                    )
                )
            }
        }
    }
}
