/*
 * Observes the result of the profile OTP request and reports it to the fragment through showToast.
 * Each call passes the visible message plus the same text wrapped in the acc_alert_message format
 * for accessibility. A null callback and any status other than SUCCESS or FAILURE produce no
 * message.
 */
package unnamed

import androidx.lifecycle.Observer

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.profile.UpdateProfileOtpBottomSheetFragment
import com.vallelia.ajio.services.data.Status
import com.vallelia.ajio.utility.UiUtils

class UpdateProfileOtpObserver(private val fragment: UpdateProfileOtpBottomSheetFragment) : Observer<DataCallback<*>?> {

    override fun onChanged(dataCallback: DataCallback<*>?) {
        if (dataCallback != null) {
            // 0: request answered, 1: request failed
            when (dataCallback.status) {
                DataCallback.SUCCESS -> {
                    // A missing Status, or one whose isSuccess is false, is handled as an error,
                    // the same as a FAILURE.
                    val status = dataCallback.data as Status?

                    if (status != null && status.isSuccess) {
                        fragment.showToast(UiUtils.getString(R.string.otp_sent_msg_email), String.format(UiUtils.getString(R.string.acc_alert_message),UiUtils.getString(R.string.otp_sent_msg_email)))
                    }
                    else {
                        fragment.showToast(UiUtils.getString(R.string.error_generating_otp),String.format(UiUtils.getString(R.string.acc_alert_message),UiUtils.getString(R.string.error_generating_otp)))
                    }
                }
                DataCallback.FAILURE -> fragment.showToast(UiUtils.getString(R.string.error_generating_otp),String.format(UiUtils.getString(R.string.acc_alert_message),UiUtils.getString(R.string.error_generating_otp)))
            }
        }
    }
}
