package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

/**
 * Reads one remote config value through the app's ConfigManager.
 */
object ConfigFlagUtil {
    @JvmStatic
    fun isEnabled(app: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): Boolean =
        readConfigFlag(app, configManager, key)
}
