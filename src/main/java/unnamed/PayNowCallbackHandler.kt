/*
 * Handles the pay-now result for the add-card fragment: a valid callback dismisses the progress
 * view, and a success opens the returned URL in a web activity.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.fragment.PesdkAddCardFragment
import com.vallelia.ajio.utility.AppUtils

class PayNowCallbackHandler(private val fragment: PesdkAddCardFragment) : (DataCallback<*>) -> Unit {
    override fun invoke(dataCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            fragment.progressView.dismiss()
            if (dataCallback.status == DataCallback.SUCCESS) {
                val webUrl = dataCallback.data as String?
                fragment.startWebActivity(webUrl)
            }
        }
    }
}
