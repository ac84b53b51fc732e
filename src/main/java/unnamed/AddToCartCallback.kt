/*
 * Asks the cart fragment to add to cart, but only when the callback passes the app's validity
 * check and reports SUCCESS.
 */
package unnamed

import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.AppUtils

class AddToCartCallback(
    private val fragment: CartFragment
) : (DataCallback<*>) -> Unit {

    override fun invoke(userDataCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(userDataCallback)) {
            if (userDataCallback.status == DataCallback.SUCCESS) {
                fragment.addToCart()
            }
        }
    }
}
