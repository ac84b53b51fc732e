/*
 * Sends the "next" onboarding interaction as a push custom event, with the caller's label and
 * bundle plus the previous screen and its type.
 */
package unnamed

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.fleek.ui.composable.onboarding.FleekOnboardingGAEventsUtil

internal class OnboardingNextEventLambda(
    private val util: FleekOnboardingGAEventsUtil,
    private val label: String,
    private val bundle: Bundle
) {
    suspend fun run() {
        // Apart from label and bundle, every argument is a fixed string or comes from
        // AnalyticsHelper, so every onboarding "next" click differs only in label and bundle.
        util.customEvents.newPushCustomEvent(
            "onboarding interaction",
            "next",
            label,
            "onboarding_interaction",
            "onboarding screen",
            "onboarding screen",
            AnalyticsHelper.previousScreen(AnalyticsManager.Companion),
            bundle,
            AnalyticsHelper.previousScreenType(AnalyticsManager.Companion)
        )
    }
}
