package unnamed

import android.os.Bundle
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.service.ContentServiceHelper

/** Config reads, event maps and the DataGrinch/GTM pushes the closet screen's view model uses. */
object ConfigUtils {
    @JvmStatic
    fun getConfigValue(application: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): String =
        ConfigHelper.getConfigValue(application, configManager, key)

    /** Sends the map as a DataGrinch custom event; null keys are dropped, values go as text. */
    @JvmStatic
    fun pushEventMap(analytics: AnalyticsManager.Companion, map: Map<*, *>) {
        val event = HashMap<String, String?>()
        for ((key, value) in map) {
            if (key != null) event[key.toString()] = value?.toString()
        }
        analytics.getInstance().dg.pushCustomEvent(event)
    }

    /** A button tap: action, label and the screen it happened on. */
    @JvmStatic
    fun pushEventAction(analytics: AnalyticsManager.Companion, action: String, label: String, screenName: String) {
        analytics.getInstance().gtmEvents.pushButtonTapEvent(action, label, screenName)
    }

    @JvmStatic
    fun stringBundle(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }

    @JvmStatic
    fun singleEntryMap(key: String, value: Any?): HashMap<String, Any?> = hashMapOf(key to value)

    @JvmStatic
    fun twoEntryMap(key1: String, value1: String?, key2: String, value2: String?): HashMap<String, String?> =
        hashMapOf(key1 to value1, key2 to value2)

    @JvmStatic
    fun getContentServiceHelper(application: AJIOApplication.Companion, isCacheEnable: Boolean): ContentServiceHelper =
        application.getService(isCacheEnable)
}
