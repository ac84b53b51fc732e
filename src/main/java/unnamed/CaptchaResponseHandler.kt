/*
 * Handles the result of a COD captcha validation for CODCaptchaFragment. Callbacks that fail the
 * validity check are ignored and the progress bar stays up. On status 0 the response is stored on
 * the fragment and then processed. On status 1 an error notification is shown.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.fragment.CODCaptchaFragment
import com.vallelia.ajio.services.data.Payment.ValidateCaptchaResponse
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

internal class CaptchaResponseHandler(
    private val fragment: CODCaptchaFragment,
) : (DataCallback<*>) -> Unit {
    override operator fun invoke(responseData: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(responseData)) {
            fragment.dismissProgressBar()
            if (responseData.status == 0) {
                // The response is assigned before handleValidateCaptchaResponse runs. A data value
                // that is not a ValidateCaptchaResponse throws ClassCastException.
                fragment.validateCaptchaResponse = responseData.data as ValidateCaptchaResponse?
                fragment.handleValidateCaptchaResponse()
            } else if (responseData.status == 1) {
                val activity = fragment.activity
                // The notification is skipped when the fragment is detached or its activity is
                // finishing. Statuses other than 0 and 1 only dismiss the progress bar.
                if (activity != null && !activity.isFinishing) {
                    fragment.showNotification("Oops something went wrong", String.format(UiUtils.getString(R.string.acc_error_message), "Oops something went wrong"))
                }
            }
        }
    }
}
