/*
 * Handles the pay-now response for the EMI screen. After validation the progress indicator is
 * turned off, and on success the returned string is posted to the fragment as web content. A
 * failure only hides the progress indicator.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.emi.AllBanksEmiFragment
import com.vallelia.ajio.utility.AppUtils

class EmiPayNowCallbackHandler(private val fragment: AllBanksEmiFragment) : (DataCallback<*>) -> Unit {
    override fun invoke(payNowCallback: DataCallback<*>) {
        if (!AppUtils.getInstance()
                .isValidDataCallback(payNowCallback)
        ) {
            return
        }
        val fragment1 = (fragment)
        fragment1.progressBarListener(false)
        if (payNowCallback.status == DataCallback.SUCCESS) {
            // The cast is to a nullable String, so null data is passed on as null.
            fragment1.postWebContent(payNowCallback.data as String?)
        }
    }
}
