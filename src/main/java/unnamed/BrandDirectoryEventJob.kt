/*
 * Sends one analytics event recording that the user completed a search in the fleek brand
 * directory. The query and brand slug go in as event parameters, alongside the current screen, the
 * screen type and the previous screen read from the analytics manager.
 */
package unnamed

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.fleek.utils.FleekGAUtils

class BrandDirectoryEventJob(
    val query: String,
    val brandSlug: String
) {

    fun run() {
        val customEventsRevamp = FleekGAUtils.newCustomEventsRevamp
        val analyticsInstance = AnalyticsManager.Companion
        val helperInstance = AnalyticsHelper.getCurrentScreen(analyticsInstance)
        // The current screen is read twice and fills two consecutive argument slots of the event.
        val helperInstance2 = AnalyticsHelper.getCurrentScreen(analyticsInstance)
        val helperInstance3 = AnalyticsHelper.getScreenType(analyticsInstance)
        customEventsRevamp.newPushCustomEvent(
            "fleek brand directory interaction",
            "user completed search",
            "",
            "fleek_brand_directory_interaction",
            helperInstance,
            helperInstance2,
            helperInstance3,
            FleekGAUtils.buildEventParams(query = query, brandSlug = brandSlug),
            AnalyticsHelper.getPreviousScreen(analyticsInstance)
        )
    }
}
