/*
 * Handles the result of a quick-view product request on the cart screen by showing the returned
 * product.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Product.QuickViewProduct
import com.vallelia.ajio.utility.AppUtils

public class QuickViewCallbackHandler(public val fragment: NewCartListFragment) : (DataCallback<*>) -> Unit {

    public override fun invoke(callback: DataCallback<*>) {
        val utility = AppUtils.getInstance()
        // On an invalid callback nothing happens, so the loaders stay visible.
        if (utility.isValidDataCallback(callback)) {
            fragment.hideLoaders()
            // data must be a QuickViewProduct, or the cast throws. The product is stored before
            // showQuickViewFragment runs.
            fragment.cartViewModel.quickViewProduct = callback.data as QuickViewProduct
            fragment.showQuickViewFragment()
        }
    }
}
