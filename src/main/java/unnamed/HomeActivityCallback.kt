/*
 * Routes one data callback to the home activity, with the type fixed when the callback is built
 * choosing how the value is cast and handled. Cart counts may be null. A flash-sale result must
 * not be null, because the cast would fail. The remaining type expects a non-null Boolean.
 */
package unnamed

import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.services.data.Cart.CartCount
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse

class HomeActivityCallback(private val activity: AjioHomeActivity, private val type: Int) :
    Function1<Any?, Unit> {

    override fun invoke(dataCallback: Any?) {
        // 0: cart and wishlist count, 1: flash sale info, otherwise a menu refresh flag
        when (type) {
            0 -> activity.setCartWishListCount(dataCallback as CartCount?)
            1 -> {
                val flashSaleResponse = dataCallback as FlashSaleResponse<*>
                // The flash-sale flag observer is detached for every response, but only an
                // ApiSuccess goes on to checkFlashSale, so other results leave the observer
                // removed.
                activity.homeViewModel.observeFlashSaleFlagStatusChange()
                    .removeObserver(activity.flashSaleFlagObserver)
                when (flashSaleResponse) {
                    is FlashSaleResponse.ApiSuccess<*> -> activity.checkFlashSale()
                    else -> {
                    }
                }
            }
            else -> if (dataCallback as Boolean) {
                activity.invalidateOptionsMenu()
            }
        }
    }
}
