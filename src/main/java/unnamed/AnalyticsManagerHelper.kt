package unnamed

import com.vallelia.ajio.analytics.AnalyticsManager

/** What the analytics manager knows of the current screen. */
object AnalyticsManagerHelper {
    /** The name of the screen now shown. */
    @JvmStatic
    fun getScreenName(analytics: AnalyticsManager.Companion): String = analytics.getScreenName()
}
