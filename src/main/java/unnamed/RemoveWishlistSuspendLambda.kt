/*
 * A suspend block that, when a coroutine runs it, pushes a remove_from_wishlist event for the
 * stored product through FleekBrandPageGAEventsUtil.
 */
package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.services.data.Product.Product
import kotlinx.coroutines.CoroutineScope

class RemoveWishlistSuspendLambda(
    private val eventsUtil: FleekBrandPageGAEventsUtil,
    private val product: Product
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        eventsUtil.pushWishlistAddAndRemoveEventMiniPLP("remove_from_wishlist", product)
    }

}
