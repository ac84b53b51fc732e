package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.remoteconfig.app.ConfigManager

/** The DataGrinch events' helpers: a remote config switch, and data handed to DataGrinch. */
object AppHelpers {

    @JvmStatic
    fun isConfigEnabled(application: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): Boolean =
        configManager.getInstance(application.getContext()).getConfigProvider().getBoolean(key)

    /** Sends the values (as text) to DataGrinch as one custom event. */
    @JvmStatic
    fun pushAnalyticsData(analytics: AnalyticsManager.Companion, params: Map<String, CharSequence>) {
        val map: MutableMap<String, String?> = HashMap()
        params.forEach { (key, value) -> map[key] = value.toString() }
        analytics.getInstance().dg.pushCustomEvent(map)
    }
}
