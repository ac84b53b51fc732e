/*
 * Handles a cart data callback for NewCartListFragment: loaders are hidden only for callbacks that
 * AppUtils accepts as valid, after which status 0 shows the earn-point display, status 1 passes
 * the error to the login check, and any other status does nothing more.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.AppUtils

class NewCartListCallback(
    val fragment: NewCartListFragment
) : (DataCallback<*>?) -> Unit {
    override fun invoke(obj: DataCallback<*>?) {
        if (AppUtils.getInstance().isValidDataCallback(obj)) {
            fragment.hideLoaders()
            when (obj!!.status) {
                0 -> {
                    fragment.handleDisplayEarnPointCallback()
                }
                1 -> {
                    fragment.checkIfLoginRequired(obj.error)
                }
            }
        }
    }
}
