/*
 * Coroutine block that pushes an "add_to_wishlist" event for the stored product through the events
 * helper's wishlist add-and-remove method. The received scope is not used.
 */
package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.services.data.Product.Product
import kotlinx.coroutines.CoroutineScope

class WishlistAddEventAction(
    private val eventsUtil: FleekBrandPageGAEventsUtil,
    private val product: Product
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        eventsUtil.pushWishlistAddAndRemoveEventMiniPLP("add_to_wishlist", product)
    }
}
