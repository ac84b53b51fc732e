package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

/**
 * Reads a remote config value through the app's ConfigManager; the companions stand for the
 * application context and the config manager it is read from.
 */
object RemoteConfigReader {
    @JvmStatic
    fun getInt(app: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): Int =
        configManager.getInstance(app.getContext()).configProvider.getInt(key)

    @JvmStatic
    fun isEnabled(app: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): Boolean =
        configManager.getInstance(app.getContext()).configProvider.getBoolean(key)
}
