package unnamed

import com.vallelia.ajio.analytics.AnalyticsManager

/**
 * A button-tap event: action, label and the screen it happened on.
 */
object AnalyticsEvents {
    @JvmStatic
    fun pushButtonTap(analytics: AnalyticsManager.Companion, action: String, label: String, screenName: String) {
        analytics.getInstance().gtmEvents.pushButtonTapEvent(action, label, screenName)
    }
}
