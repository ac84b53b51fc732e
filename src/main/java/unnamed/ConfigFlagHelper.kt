/*
 * Two names for one boolean remote-config read: isEnabled passes straight to isFlagEnabled, which
 * hands the key to readConfigFlag and returns its answer unchanged.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

/**
 * Reads a boolean flag of the remote config.
 */
object ConfigFlagHelper {

    /**
     * The two companions are passed through as they are; readConfigFlag does the lookup.
     */
    @JvmStatic
    fun isFlagEnabled(application: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): Boolean =
        readConfigFlag(application, configManager, key)

    @JvmStatic
    fun isEnabled(application: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): Boolean =
        isFlagEnabled(application, configManager, key)
}
