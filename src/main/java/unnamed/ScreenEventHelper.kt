package unnamed

import com.vallelia.ajio.analytics.AnalyticsManager

/** Screen events sent through GTM. */
object ScreenEventHelper {
    /** The screen with the name given was opened. */
    @JvmStatic
    fun pushOpenScreen(analytics: AnalyticsManager.Companion, screenName: String) {
        analytics.getInstance().gtmEvents.pushOpenScreenEvent(screenName)
    }
}
