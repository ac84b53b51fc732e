package unnamed

import com.vallelia.ajio.analytics.AnalyticsManager

/**
 * The screen name the home tab analytics are sent with.
 */
object AnalyticsTabSource {
    @JvmStatic
    fun from(analytics: AnalyticsManager.Companion): String = analytics.screenNameForTab()
}
