/*
 * Sends one select_content analytics event through the events util's custom-event helper. The
 * stored label fills two arguments, and the current screen name, the params bundle and the
 * onboarding page URL are attached.
 */
package unnamed

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil

class BrandPageEventSender(
    private val eventsUtil: FleekBrandPageGAEventsUtil,
    private val label: String,
    private val params: Bundle
) {
    suspend fun run() {
        val eventsHelper = eventsUtil.newCustomEventsRevamp
        val companion = AnalyticsManager.Companion
        val screenName = AnalyticsHelper.screenName(companion)
        val onboardingPageUrl = AnalyticsHelper.onboardingPageUrl(companion)
        eventsHelper.newPushCustomEvent("", "", "", "select_content", label, label, screenName, params, onboardingPageUrl)
    }
}
