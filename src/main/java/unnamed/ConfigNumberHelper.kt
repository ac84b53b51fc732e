/*
 * Reads an integer remote-config value by key, handing both companions to
 * CommonOutlines.readConfigInt and returning its result unchanged.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

/**
 * Reads a number of the remote config.
 */
object ConfigNumberHelper {

    @JvmStatic
    fun getConfigInt(application: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): Int =
        CommonOutlines.readConfigInt(application, configManager, key)
}
