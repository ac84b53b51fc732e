/*
 * Handles the result of loading a cart order for the return order details screen. Results that
 * fail isValidDataCallback are ignored. On success with data, the order is stored on the fragment,
 * promotions are applied and the views are filled. On failure, loading indicators are stopped and
 * a toast is shown. Any other status does nothing.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.order.fragment.ReturnOrderDetailsFragment
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class CartOrderCallback(private val fragment: ReturnOrderDetailsFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The cast requires a DataCallback; a null or any other value makes it throw.
        val dataCallback = value as DataCallback<*>
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            if (dataCallback.status == DataCallback.SUCCESS) {
                // Data that is null leaves cartOrder null, and the screen is not filled.
                fragment.cartOrder = dataCallback.data as CartOrder?
                if (fragment.cartOrder != null) {
                    fragment.applyPromotion()
                    fragment.setData()
                }
            } else if (dataCallback.status == DataCallback.FAILURE) {
                if (fragment.shimmerLayout != null) {
                    UiUtils.stopShimmer(fragment.shimmerLayout)
                }
                if (fragment.progressView != null) {
                    fragment.progressView!!.visibility = View.GONE
                }
                // The toast is shown only while the fragment is attached to an activity, since
                // requireActivity throws when it is not.
                if (fragment.activity != null) {
                    fragment.activityFragmentListener?.showToastNotification(
                        fragment.requireActivity(),
                        "Order details for this order cannot be loaded, try again later",
                        1,
                        null
                    )
                }
            }
        }
    }
}
