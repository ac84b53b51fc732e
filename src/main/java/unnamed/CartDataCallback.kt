/*
 * Handles a cart data callback for a NewCartListFragment. When AppUtils accepts the callback,
 * loaders are hidden, a success reloads the cart, and a failure that needs no login shows a
 * page-load-failed toast.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class CartDataCallback(val fragment: NewCartListFragment) : Function1<DataCallback<*>?, Unit> {
    override fun invoke(dataCallback: DataCallback<*>?) {
        if (AppUtils.getInstance()
                .isValidDataCallback(dataCallback as DataCallback<Any?>?)
        ) {
            fragment.hideLoaders()
            if (dataCallback != null && dataCallback.status == DataCallback.SUCCESS) {
                fragment.loadCartData()
            } else if (dataCallback!!.status == DataCallback.FAILURE && !fragment.checkIfLoginRequired(dataCallback.error)) {
                val pageLoadFailFormat = UiUtils.getString(R.string.acc_error_message_page_load_fail)
                // The format is filled with the something-wrong text, and the toast also gets that
                // text alone as its first argument.
                val message = String.format(pageLoadFailFormat, UiUtils.getString(R.string.something_wrong_msg))
                fragment.showToast(UiUtils.getString(R.string.something_wrong_msg), message)
            }
        }
    }
}
