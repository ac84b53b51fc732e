/*
 * Each call pushes an open-screen analytics event tagged "logo" for the brand that the view model
 * resolves from the given component.
 */
package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component

internal class FleekBrandLogoEventCoroutine(
    private val eventsUtil: FleekBrandPageGAEventsUtil,
    private val viewModel: FleekViewModel,
    private val component: Component,
) {
    operator fun invoke() {
        eventsUtil.pushOpenScreenEvent(viewModel.getProductBrand(component), "logo")
    }
}
