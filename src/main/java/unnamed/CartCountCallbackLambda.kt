/*
 * Handles a cart-count data callback. Only when the callback is valid and its status is SUCCESS
 * does it write the count and then the amount into the fragment's app preferences and refresh the
 * fragment's cart badge. Any other callback leaves the preferences and the badge untouched.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.services.data.Cart.CartCount
import com.vallelia.ajio.utility.AppUtils

/**
 * Stores the cart count and amount from a successful cart-count response and refreshes the fragment.
 */
class CartCountCallbackLambda(
    val fragmentLabeled: NewProductDetailsFragment
) : Function1<DataCallback<*>, Unit> {
    override fun invoke(cartCountDataCallback: DataCallback<*>) {
        // Both conditions must hold; an invalid callback or a non-success status skips every step
        // below.
        if (AppUtils.getInstance().isValidDataCallback(cartCountDataCallback) && cartCountDataCallback.status == DataCallback.SUCCESS) {
            val appPreferences = this.fragmentLabeled.appPreferences
            val cartCount = cartCountDataCallback.data as CartCount?
            appPreferences.setCartCount(cartCount!!.getCartCount())
            val cartCountData = cartCountDataCallback.data as CartCount?
            if (cartCountData != null) {
                this.fragmentLabeled.appPreferences.setCartAmount(cartCountData.getCartAmount())
            }
            // The badge is refreshed only on this success path, after both preference writes.
            this.fragmentLabeled.updateCartBadge()
        }
    }
}
