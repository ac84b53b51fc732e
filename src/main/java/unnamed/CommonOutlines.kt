package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

/**
 * Reads one remote config value through the app's ConfigManager.
 */
object CommonOutlines {
    @JvmStatic
    fun readConfigInt(app: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): Int =
        configManager.getInstance(app.getContext()).configProvider.getInt(key)
}
