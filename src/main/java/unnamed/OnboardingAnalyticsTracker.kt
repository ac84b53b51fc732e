/*
 * Logs an onboarding screen event, with a bundle whose screen_type carries the same screen name.
 */
package unnamed

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager

class OnboardingAnalyticsTracker {

    fun trackOnboardingAnalytics() {

        val bundle = Bundle()
        bundle.putString("screen_type", "onboarding screen")
        AnalyticsHelper.trackScreenEvent(AnalyticsManager.Companion, "onboarding screen", bundle)
    }
}
