/*
 * Handles a data callback for OrderConfirmationFragment, acting only when AppUtils judges it
 * valid. It then hides the progress bar. Status 0 thanks a visible NPS sheet, hides the rating
 * view and shows the rating dialog. Status 1 shows a notification built from the first error
 * message. Any other status only hides the progress bar.
 */
package unnamed

import android.view.View
import androidx.annotation.StringRes
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.fragment.OrderConfirmationFragment
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class OrderConfirmationResponseCallback(private val fragment: OrderConfirmationFragment) : (DataCallback<Any>) -> Unit {

    override fun invoke(result: DataCallback<Any>) {

        if (AppUtils.getInstance().isValidDataCallback(result)) {
            fragment.toggleProgressBar(false)
            // Status 0 is a successful response, 1 an error
            if (result.status == 0) {
                // The thanks and hiding happen only when the NPS sheet exists and is visible; the
                // rating dialog is shown either way.
                if (fragment.npsBottomSheetFragment?.isVisible == true) {
                    fragment.npsBottomSheetFragment?.thankForNPSRating()
                    fragment.npsRatingView.visibility = View.GONE
                }
                fragment.showRatingDialog()
            } else if (result.status == 1) {
                // An error with a null or empty error list shows nothing; otherwise only the first
                // error's message is used.
                if (result.error != null && result.error?.errors != null && result.error?.errors!!.isNotEmpty()) {
                    @StringRes val analyticsId = R.string.acc_error_message
                    val failureScreenName = String.format(UiUtils.getString(analyticsId), result.error?.errors?.get(0)?.message)
                    fragment.orderConfirmationActivity.showNotification(result.error?.errors?.get(0)?.message, failureScreenName)
                }
            }
        }
    }
}
