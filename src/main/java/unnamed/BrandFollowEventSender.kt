/*
 * Suspending callback that, when run, asks the view model for the follow action matching the
 * toggled follow state and for the brand of a feed component, then pushes both as a follow or
 * unfollow analytics event.
 */
package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import kotlinx.coroutines.CoroutineScope

internal class BrandFollowEventSender(
    val gaEventsUtil: FleekBrandPageGAEventsUtil,
    val viewModel: FleekViewModel,
    val isFollowing: Boolean,
    val component: Component
) : (suspend (CoroutineScope) -> Unit) {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Passes the opposite of the current state, so a brand that is followed now yields the
        // action for the state after the toggle.
        val brandFollowAction =
            viewModel.getBrandFollowAction(!isFollowing)
        val brandName =
            viewModel.getProductBrand(component)
        // A null brand name is sent as an empty string.
        gaEventsUtil.pushFollowUnfollowEvent(brandFollowAction, brandName ?: "")
    }
}
