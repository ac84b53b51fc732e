/*
 * Sends one analytics custom event for a brand directory interaction. It combines the caller's
 * action, label and brand details with the current screen name, previous screen name and screen
 * type from the analytics manager.
 */
package unnamed

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.fleek.utils.FleekGAUtils

internal class BrandDirectoryEventSender(
    private val action: String,
    private val label: String,
    private val brandName: String,
    private val brandUrl: String
) {
    /**
     * The current screen name is passed in two argument positions of the event call.
     */
    fun send() {
        FleekGAUtils.newCustomEventsRevamp.newPushCustomEvent(
            "fleek brand directory interaction",
            action,
            label,
            "fleek_brand_directory_interaction",
            AnalyticsManager.getScreenName(),
            AnalyticsManager.getScreenName(),
            AnalyticsManager.getPreviousScreenName(),
            FleekGAUtils.buildEventDetails(brandName, brandUrl),
            AnalyticsManager.getScreenType()
        )
    }
}
