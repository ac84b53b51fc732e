/*
 * Handles a DataCallback result for the cart list. When AppUtils accepts the callback, it hides
 * the fragment's loaders and stores the callback data as the selected product variant.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.AppUtils

import kotlin.jvm.internal.Lambda

class CartDataCallbackHandler3(
    val fragment: NewCartListFragment
) : Lambda<Unit>(1), Function1<DataCallback<*>, Unit> {

    override fun invoke(callback: DataCallback<*>) {
        // An invalid callback leaves the loaders showing and the selection unchanged.
        if (AppUtils.getInstance().isValidDataCallback(callback)) {
            fragment.hideLoaders()
            // Null data stores null, and data of another type throws ClassCastException.
            fragment.selectedProduct = callback.data as ProductOptionVariant?
        }
    }
}
