/*
 * Suspending callback that, when run, pushes a wishlist analytics event for the given feed
 * resource. It always sends the add action, never a removal.
 */
package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.services.data.fleek.feedModel.Resource
import kotlinx.coroutines.CoroutineScope

internal class WishlistAddEventSender(
    val gaEventsUtil: FleekBrandPageGAEventsUtil,
    val resource: Resource
) : (suspend (CoroutineScope) -> Unit) {
    override suspend operator fun invoke(scope: CoroutineScope) {
        gaEventsUtil.pushWishlistAddAndRemoveEvent("add_to_wishlist", resource)
    }
}
