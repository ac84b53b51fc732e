/*
 * Adds a lambda property and an extension to the product details fragment that turn a data
 * callback into either a bank offer list or an error notification.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.services.data.Offers.BankOffer
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

/**
 * Applies the bank offer response to the fragment, or shows an error notification.
 */
inline val NewProductDetailsFragment.bankOfferCallbackLambda:(DataCallback<*>)->Unit
    get() = { handleBankOfferCallback(it) }
inline fun NewProductDetailsFragment.handleBankOfferCallback(dataCallback: DataCallback<*>) {
    // Invalid callbacks are ignored entirely, but any valid one marks the bank offer API as
    // available, even when it reports an error.
    if(AppUtils.getInstance().isValidDataCallback(dataCallback)) {
        bankOfferApiAvailable=true
        if(dataCallback.status==DataCallback.SUCCESS) {
            // The data is cast straight to BankOffer, so a successful callback must carry that
            // type.
            setBankOfferList((dataCallback.data as BankOffer))
            return
        }
        // Any status other than success falls through to a generic error notification.
        val msg = UiUtils.getString(R.string.something_wrong_msg)
        showNotification(UiUtils.getString(R.string.something_wrong_msg),String.format(UiUtils.getString(R.string.acc_error_message),msg))
    }
}
