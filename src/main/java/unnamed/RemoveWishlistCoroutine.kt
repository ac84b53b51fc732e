/*
 * Sends the wishlist analytics event for the given resource, marked with the
 * "remove_from_wishlist" action.
 */
package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.services.data.fleek.feedModel.Resource

suspend fun removeWishlistCoroutine(util: FleekBrandPageGAEventsUtil, resource: Resource) {
    util.pushWishlistAddAndRemoveEvent(
        "remove_from_wishlist",
        resource
    )
}
