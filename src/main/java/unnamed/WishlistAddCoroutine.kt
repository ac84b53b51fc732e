/*
 * Suspend block that reports an add-to-wishlist analytics event for the captured resource through
 * FleekBrandPageGAEventsUtil.
 */
package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.services.data.fleek.feedModel.Resource
import kotlinx.coroutines.CoroutineScope

class WishlistAddCoroutine(
    /**
     * [FleekBrandPageGAEventsUtil] whose [FleekBrandPageGAEventsUtil.pushWishlistAddAndRemoveEvent] is invoked.
     */
    val util: FleekBrandPageGAEventsUtil,
    /**
     * Resource being added to the wishlist.
     */
    val resource: Resource
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The action name add_to_wishlist tells the shared method which event to send for this
        // resource.
        this.util.pushWishlistAddAndRemoveEvent("add_to_wishlist", this.resource)
    }
}
