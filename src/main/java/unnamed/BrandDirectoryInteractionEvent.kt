/*
 * Sends one analytics custom event for an interaction on the brand directory. It reads the screen
 * names, user id and session id from the analytics companion and builds a bundle from the brand id
 * and name. It then pushes all of these through the revamped custom event sender.
 */
package unnamed

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.fleek.utils.FleekGAUtils

class BrandDirectoryInteractionEvent(
    private val screenName: String,
    private val eventAction: String,
    private val brandId: String,
    private val brandName: String
) {
    operator fun invoke(): Unit {

        run {
            val customEventsRevamp = FleekGAUtils.customEventsRevamp
            val str = "fleek brand directory interaction"
            val str2 = "fleek_brand_directory_interaction"
            val current_screen_name = AnalyticsManager.Companion.screenName()
            val previous_screen_name = AnalyticsManager.Companion.screenName()
            val analytics = AnalyticsManager.Companion
            val user_id = analytics.userId()
            val analyticsSessionId = analytics.sessionId()
            val getGaBrandBundle = FleekGAUtils.getGaBrandBundle(brandId = brandId, brandName = brandName)
            // Arguments are positional: the fixed label is passed first and its underscore form
            // fourth, with the caller's screen name and action between them.
            customEventsRevamp.newPushCustomEvent(
                str, screenName, eventAction, str2,
                current_screen_name, previous_screen_name, user_id, getGaBrandBundle, analyticsSessionId)
        }
    }
}
