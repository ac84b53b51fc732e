/*
 * Handles a cart callback that arrives as an untyped value, and acts only when AppUtils accepts it
 * as a valid DataCallback. On success it reloads cart data. On failure it shows a page-load-fail
 * toast, unless the fragment reports that login is required.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class CartListCallbackHandler(private val fragment: NewCartListFragment) :
    Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        val dataCallback = o as DataCallback<*>?
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            // Loaders are hidden for every valid callback before the status is checked, so any
            // other status leaves them hidden and does nothing more.
            fragment.hideLoaders()

            // 0: success, 1: failure
            if (dataCallback?.status == DataCallback.SUCCESS) {
                fragment.loadCartData()
            } else if (dataCallback!!.status == DataCallback.FAILURE && !fragment.checkIfLoginRequired(
                    dataCallback.error
                )
            ) {
                fragment.showToast(
                    UiUtils.getString(R.string.something_wrong_msg),
                    String.format(
                        UiUtils.getString(R.string.acc_error_message_page_load_fail),
                        UiUtils.getString(R.string.something_wrong_msg)
                    )
                )
            }
        }
    }
}
