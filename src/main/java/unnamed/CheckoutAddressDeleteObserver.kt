/*
 * Reacts to the result of a checkout address delete request. A status of 0 shows a success
 * notification and then tells the fragment the address was deleted. A status of 1 dismisses the
 * progress dialog and shows an error notification. Any other status, or a callback that fails the
 * validity check, changes nothing.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.fragment.CheckoutHomeAddressFragment
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class CheckoutAddressDeleteObserver(private val fragment: CheckoutHomeAddressFragment) : Observer<DataCallback<*>?> {
    override fun onChanged(dataCallback: DataCallback<*>?) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            if (dataCallback?.takeIf { it.status == 0} != null) {
                // The title and the formatted message both use the same string resource, so each
                // notification repeats that text.
                val format = MiscUtils.formatArgs(
                    arrayOf<Any>(UiUtils.getString(R.string.address_deleted_successfully)),
                    1,
                    UiUtils.getString(R.string.acc_alert_popup),
                    "format(...)"
                )
                fragment.checkoutAddressActivity?.showNotification(UiUtils.getString(R.string.address_deleted_successfully), format)
                fragment.onAddressDeleted()
            } else if (dataCallback!!.status == 1) {
                fragment.onCheckoutAddressClickListener?.dismissProgressDialog()
                val format2 = MiscUtils.formatArgs(
                    arrayOf<Any>(UiUtils.getString(R.string.delete_address_alert)),
                    1,
                    UiUtils.getString(R.string.acc_error_message),
                    "format(...)"
                )
                fragment.checkoutAddressActivity?.showNotification(UiUtils.getString(R.string.delete_address_alert), format2)
            }
        }
    }
}
