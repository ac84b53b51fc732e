/*
 * Logs a custom screen-view event for the brand screen, passing the same label twice along with
 * the util's previous screen, its type and the optional bundle.
 */
package unnamed

import android.os.Bundle
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil

class BrandScreenEventLambda(
    private val fleekBrandPageGAEventsUtil: FleekBrandPageGAEventsUtil,
    private val bundle: Bundle?
) {
    suspend operator fun invoke() =
        fleekBrandPageGAEventsUtil.customEvents.newPushCustomScreenView(
            "brand screen",
            "brand screen",
            fleekBrandPageGAEventsUtil.previousScreen,
            bundle,
            fleekBrandPageGAEventsUtil.previousScreenType
        )
}
