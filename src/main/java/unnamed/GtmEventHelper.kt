package unnamed

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.GTMEvents

/** GTM events sent for the current screen. */
object GtmEventHelper {
    /** A button tap on the current screen. */
    @JvmStatic
    fun pushButtonTap(analytics: AnalyticsManager.Companion, gtmEvents: GTMEvents, action: String?, label: String?) {
        gtmEvents.pushButtonTap(action, label)
    }
}
