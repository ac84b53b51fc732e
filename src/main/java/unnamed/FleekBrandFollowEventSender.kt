/*
 * Pushes a follow/unfollow analytics event for a feed component, taking the action and brand from
 * the view model and sending a missing brand as an empty string.
 */
package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component

class FleekBrandFollowEventSender(private val gaEventsUtil: FleekBrandPageGAEventsUtil, private val viewModel: FleekViewModel, private val component: Component) {

    fun send() {
        val action = viewModel.getAction(component)
        val brandName = viewModel.getProductBrand(component) ?: ""
        gaEventsUtil.pushFollowUnfollowEvent(action, brandName)
    }
}
