package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

/**
 * Reads one remote config value through the app's ConfigManager.
 */
object ConfigHelpers {
    @JvmStatic
    fun isFlagEnabled(app: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): Boolean =
        configManager.getInstance(app.getContext()).configProvider.getBoolean(key)
}
