/*
 * Two static helpers: one pushes a button-tap analytics event, and one reads a boolean from the
 * remote config provider for a key.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.GTMEvents
import com.vallelia.ajio.remoteconfig.app.ConfigManager

/**
 * A button-tap event on the current screen, and a remote config flag read.
 */
object EventConfigHelper {
    @JvmStatic
    fun pushGtmEvent(analytics: AnalyticsManager.Companion, gtmEvents: GTMEvents, action: String, label: String) {
        // The event is tagged with whatever screen name this GTMEvents instance holds at the time
        // of the call.
        gtmEvents.pushButtonTapEvent(action, label, gtmEvents.screenName)
    }

    @JvmStatic
    fun isConfigFlagEnabled(app: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): Boolean =
        configManager.getInstance(app.getContext()).configProvider.getBoolean(key)
}
