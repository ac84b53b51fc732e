/*
 * Shows the product page's bank offers when the request succeeds, rebuilding the page's controller
 * models, and shows an error notice otherwise.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.services.data.Offers.BankOffer
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

/** The product page's bank offers: shown when they came, an error notice when the call failed. */
class FetchBankDetailsObserver(private val fragment: NewProductDetailsFragment) : Observer<DataCallback<BankOffer>> {

    override fun onChanged(value: DataCallback<BankOffer>) {
        if (!AppUtils.getInstance().isValidDataCallback(value)) return
        // This flag is set for every valid result, failed ones included, once the validity check
        // has passed.
        fragment.bankOfferApiAvailable = true
        if (value.status == 0) {
            fragment.setBankOfferList(value.data)
            fragment.controller?.requestModelBuild()
        } else {
            val msg = UiUtils.getString(R.string.something_wrong_msg)
            // The second text is the acc_error_message string with the same message filled into
            // it.
            fragment.showNotification(msg, String.format(UiUtils.getString(R.string.acc_error_message), msg))
        }
    }
}
