/*
 * Handles a cart operation result for NewCartListFragment. Once the callback passes AppUtils
 * validation, loaders are hidden whatever the outcome. Success reapplies the cart filter with
 * false and no argument, and failure hands the error to the fragment's login check.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.AppUtils

class CartListFragmentCallback2(private val fragment: NewCartListFragment) : (DataCallback<*>) -> Unit {
    override fun invoke(dataCallback: DataCallback<*>) {
        if (!AppUtils.getInstance()
                .isValidDataCallback(dataCallback)
        ) {
            return
        }
        val fragment1 = (fragment)
        // This runs before the status check, so loaders are cleared even for statuses that neither
        // branch handles.
        fragment1.hideLoaders()
        if (dataCallback.status == DataCallback.SUCCESS) {
            fragment1.applyCartFilter(false, null)
        } else if (dataCallback.status == DataCallback.FAILURE) {
            fragment1.checkIfLoginRequired(dataCallback.error)
        }
    }
}
