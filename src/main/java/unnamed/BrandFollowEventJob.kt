/*
 * Reports a follow or unfollow analytics event for a brand: it gets the action label for the new
 * state, the inverse of wasFollowing, and the component's brand name (empty if none), then pushes
 * both.
 */
package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component

class BrandFollowEventJob(
    val gaEventsUtil: FleekBrandPageGAEventsUtil,
    val viewModel: FleekViewModel,
    val wasFollowing: Boolean,
    val component: Component?
) {

    suspend fun run() {
        val followAction = viewModel.getBrandFollowAction(!wasFollowing)
        var brandName = viewModel.getProductBrand(component)
        if (brandName == null) {
            brandName = ""
        }
        gaEventsUtil.pushFollowUnfollowEvent(followAction, brandName)
    }
}
