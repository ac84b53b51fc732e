/*
 * Reads the enable_urgency_driver_pdp remote-config flag. It fetches a ConfigManager and looks the
 * value up anew on every invoke, without caching.
 */
package unnamed

import android.app.Application
import com.vallelia.ajio.remoteconfig.app.ConfigManager

class UrgencyDriverPdpLambda(private val application: Application) : () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigManager.getInstance(application).configProvider.getBoolean("enable_urgency_driver_pdp")
    }
}
