/*
 * Reads remote-config values by key: a boolean through readConfigFlag, or a string taken straight
 * from the config provider of the ConfigManager instance for the application context.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

/** Remote-config values read through the app's config provider. */
object ConfigHelper {
    @JvmStatic
    fun isConfigEnabled(application: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): Boolean =
        readConfigFlag(application, configManager, key)

    /**
     * The ConfigManager instance is fetched again on each call rather than kept.
     */
    @JvmStatic
    fun getConfigValue(application: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): String =
        configManager.getInstance(application.context).getConfigProvider().getString(key)
}
