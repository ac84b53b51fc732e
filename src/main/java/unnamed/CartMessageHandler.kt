/*
 * Callback that, for a valid successful DataCallback, passes the cart view model's current message
 * to the cart fragment's notifier; a null, invalid or unsuccessful callback is ignored.
 */
package unnamed

import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.AppUtils

class CartMessageHandler(val cartFragment: CartFragment) : (DataCallback<*>?) -> Unit {
    override fun invoke(it: DataCallback<*>?) {
        if (AppUtils.getInstance().isValidDataCallback(it) && it?.status == DataCallback.SUCCESS) {
            cartFragment.notifier.handleMessage(cartFragment.cartViewModel.message)
        }
    }
}
