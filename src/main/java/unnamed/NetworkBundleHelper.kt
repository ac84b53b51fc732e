package unnamed

import android.os.Bundle
import com.drarorel.ril.core.utils.NetworkUtil
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

/**
 * Fills analytics bundles with the network type and reads string values of remote config.
 */
object NetworkBundleHelper {

    /**
     * Puts the current network type (NetworkUtil.getNetworkType) into the bundle under key.
     */
    fun putNetworkType(application: AJIOApplication.Companion, networkUtil: NetworkUtil, bundle: Bundle, key: String) {
        bundle.putString(key, networkUtil.getNetworkType(application.context))
    }

    /**
     * The remote config string for key; empty when it is not set.
     */
    fun getConfigString(application: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): String {
        return configManager.getInstance(application.context).configProvider.getString(key)
    }

    /**
     * The remote config long for key; 0 when it is not set.
     */
    fun getConfigLong(application: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): Long {
        return configManager.getInstance(application.context).configProvider.getLong(key)
    }
}
