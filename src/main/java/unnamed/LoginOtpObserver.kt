/*
 * Observes the OTP verification result for a login OTP fragment and updates the fragment from it.
 * For a valid callback it stops the loader. Status 0 with a failed Status shows its message and
 * resets the OTP layout; otherwise the OTP counts as verified. Status 1 shows an error toast.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.login.fragment.LoginOtpFragmentRevamp
import com.vallelia.ajio.services.data.Status
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class LoginOtpObserver(val fragment: LoginOtpFragmentRevamp) :
        Observer<DataCallback<*>?> {

    override fun onChanged(callBack: DataCallback<*>?) {
        // When the callback is judged invalid nothing happens, and the loader is not stopped
        // either.
        val isValidResponse = AppUtils.getInstance().isValidDataCallback(callBack)
        if (isValidResponse) {
            fragment.activityFragmentListener?.stopLoader()
            // Status 0 with null data counts as verified, because only a non-null Status whose
            // isSuccess is false takes the reset branch.
            if (callBack?.status == 0) {
                if (callBack.data != null && !(callBack.data as Status).isSuccess) {
                    if (!(callBack.data as Status).message.isNullOrEmpty()) {
                        UiUtils.showToastMessage((callBack.data as Status).message, 0)
                    }
                    fragment.resetOTPLayout()
                } else {
                    fragment.onOtpVerified()
                }
            } else if (callBack?.status == 1) {
                callBack.error?.errorMessage?.let {
                    // Fills the localized error template with the error's message and passes the
                    // result along with the raw message.
                    val message = UiUtils.getString(R.string.acc_error_message).format(it.message)
                    UiUtils.showToastMessage(it.message, 0, message)
                }
            }
        }
    }
}
