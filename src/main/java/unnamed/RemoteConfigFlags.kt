package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

/** A remote-config flag read through the app's config provider (as readConfigFlag does). */
object RemoteConfigFlags {
    @JvmStatic
    fun isEnabled(application: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): Boolean =
        readConfigFlag(application, configManager, key)
}
