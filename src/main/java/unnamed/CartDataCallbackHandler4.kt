/*
 * Handles a cart data callback for the cart list fragment. A valid callback hides the loaders,
 * applies the filtered cart data and loads OOS similar items. The screen-view event is pushed in
 * every case, valid or not.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.AppUtils

class CartDataCallbackHandler4(val fragment: NewCartListFragment) : (DataCallback<*>) -> Unit {

    override fun invoke(callback: DataCallback<*>) {
        val validDataCallback = AppUtils.getInstance().isValidDataCallback(callback)
        if (validDataCallback) {
            fragment.hideLoaders()
            fragment.setFilteredCartData()
            fragment.loadOOSSimilarItems()
        }
        fragment.cartGAEventsUtil?.pushScreenViewEvent()
    }
}
