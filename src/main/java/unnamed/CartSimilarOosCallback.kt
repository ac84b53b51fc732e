/*
 * Acts only on a callback that AppUtils accepts as valid. It sets the cart view model's similar
 * OOS status to 1 and refreshes that item in the cart adapter.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.AppUtils
import kotlin.jvm.internal.Lambda

class CartSimilarOosCallback(
    @JvmField val fragment: NewCartListFragment
) : Lambda<Unit>(1), Function1<DataCallback<*>, Unit> {

    override fun invoke(p1: DataCallback<*>) {
        if (AppUtils.Companion.getInstance().isValidDataCallback(p1)) {
            val model = fragment.cartViewModel
            model.setSimilarOOSStatus(1)
            // If there is no adapter, the whole call is skipped, including the position lookup.
            fragment.cartListAdapter?.notifyItemDataChange(fragment.cartListAdapter?.getSimilarOOSPosition())
        }
    }
}
