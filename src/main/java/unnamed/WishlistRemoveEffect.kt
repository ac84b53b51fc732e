package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.services.data.fleek.feedModel.Resource

/**
 * Pushes a remove_from_wishlist analytics event for the given resource through the brand page GA
 * events helper.
 */
suspend fun WishlistRemoveEffect(util: FleekBrandPageGAEventsUtil, resource: Resource) {
    util.pushWishlistAddAndRemoveEvent("remove_from_wishlist", resource)
}
