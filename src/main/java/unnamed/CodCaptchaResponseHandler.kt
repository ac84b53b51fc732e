/*
 * Handles a captcha DataCallback for CODCaptchaFragment. Invalid callbacks are dropped; the others
 * dismiss the progress bar and then act on the status code.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.fragment.CODCaptchaFragment
import com.vallelia.ajio.services.data.Payment.CaptchaResponse
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class CodCaptchaResponseHandler(
    private val fragment: CODCaptchaFragment
) : Function1<DataCallback<*>, Unit> {

    override fun invoke(response: DataCallback<*>) {
        // This return comes before dismissProgressBar, so an invalid callback leaves the progress
        // bar visible.
        if (!AppUtils.getInstance().isValidDataCallback(response)) return

        fragment.dismissProgressBar()

        // Status 0 is success, status 1 is failure, and any other status only dismisses the
        // progress bar.
        when (response.status) {
            0 -> {
                // The stored captcha is cleared before the new response is handled, so the old
                // response is not kept alongside the new one.
                fragment.captchaResponse = null
                fragment.handleGenerateCaptchaResponse(response.data as CaptchaResponse?)
            }
            1 -> {
                // A detached fragment has a null activity, which is not false, so no notification
                // is shown then or while the activity is finishing.
                if (fragment.activity?.isFinishing == false) {
                    val message = UiUtils.getString(R.string.acc_error_message)
                    val formatted = String.format(message, "Oops something went wrong")
                    fragment.showNotification("Oops something went wrong", formatted)
                }
            }
        }
    }
}
