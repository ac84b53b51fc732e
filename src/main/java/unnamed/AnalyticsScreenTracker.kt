package unnamed

import com.vallelia.ajio.analytics.AnalyticsManager

/** The open-screen event of a screen, sent as the app's screens send it (GTM's open screen). */
object AnalyticsScreenTracker {
    @JvmStatic
    fun trackScreen(analytics: AnalyticsManager.Companion, screenName: String) {
        analytics.getInstance().gtmEvents.pushOpenScreenEvent(screenName)
    }

    @JvmStatic
    fun trackScreenView(analytics: AnalyticsManager.Companion, screenName: String) {
        analytics.getInstance().gtmEvents.pushOpenScreenEvent(screenName)
    }
}
