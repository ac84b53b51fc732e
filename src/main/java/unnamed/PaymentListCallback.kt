/*
 * Passes a successful payment list result to the checkout fragment's payment click listener so
 * that it can refresh its view with the new rows.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.fragment.PeCheckoutFragment
import com.vallelia.ajio.payment.view.RvData
import com.vallelia.ajio.utility.AppUtils

class PaymentListCallback(val fragment: PeCheckoutFragment) : (DataCallback<*>) -> Unit {
    override operator fun invoke(uiListCallback: DataCallback<*>) {
        if (AppUtils.getInstance()
                .isValidDataCallback(uiListCallback) && uiListCallback.status == DataCallback.SUCCESS
        ) {
            // A null list or a missing listener ends the call without effect, as do failed or
            // invalid callbacks.
            val arrayList = uiListCallback.data as ArrayList<RvData>?
            if (arrayList != null) {
                val fragment = fragment
                val cardListener = fragment.paymentClickListener
                if (cardListener != null) {
                    cardListener.refreshView(arrayList, fragment, fragment.paymentViewModel, true)
                }
            }
        }
    }
}
