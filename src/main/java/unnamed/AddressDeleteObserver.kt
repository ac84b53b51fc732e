/*
 * Handles the result of an address delete request for a checkout address fragment. Status 0 shows
 * a success notification and tells the fragment the address was deleted. Status 1 dismisses the
 * progress dialog and shows a failure notification. Any other status, or a callback that fails the
 * validity check, does nothing.
 */
package unnamed

import androidx.lifecycle.Observer

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.fragment.CheckoutAddressFragment
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class AddressDeleteObserver(
    val `$that`: CheckoutAddressFragment
) : Observer<DataCallback<*>?> {
    override fun onChanged(dataCallback: DataCallback<*>?) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            val isSuccess = null != dataCallback && dataCallback.status == 0
            if (isSuccess) {
                // The alert template is filled with the success text, and both the plain text and
                // the formatted message go to showNotification.
                val snackBarMessage =
                    String.format(UiUtils.getString(R.string.acc_alert_popup), UiUtils.getString(R.string.address_deleted_successfully))
                `$that`.checkoutAddressActivity?.showNotification(UiUtils.getString(R.string.address_deleted_successfully), snackBarMessage)
                `$that`.onAddressDeleted()
            } else if (dataCallback!!.status == 1) {
                `$that`.dismissProgressDialog()
                val snackBarMessage =
                    String.format(UiUtils.getString(R.string.acc_error_message), UiUtils.getString(R.string.delete_address_alert))
                `$that`.checkoutAddressActivity?.showNotification(UiUtils.getString(R.string.delete_address_alert), snackBarMessage)
            }
        }
    }
}
