/*
 * Only when AppUtils judges the callback valid does this bridge cast the callback data to a
 * nullable CartOrder and pass it to the fragment's processOrder.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.fragment.CheckoutFragment
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.utility.AppUtils

class CheckoutOrderCallback(private val checkoutFragment: CheckoutFragment) : (DataCallback<*>) -> Unit {
    override fun invoke(cartBrickCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(cartBrickCallback)) {
            checkoutFragment.processOrder(cartBrickCallback.data as CartOrder?)
        }
    }
}
