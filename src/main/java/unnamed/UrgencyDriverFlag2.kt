/*
 * Reads the enable_urgency_driver_pdp remote config flag again on each invocation and never caches
 * the result.
 */
package unnamed

import android.app.Application
import com.vallelia.ajio.remoteconfig.app.ConfigManager

class UrgencyDriverFlag2(
    val application: Application
) : () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigManager.getInstance(application).configProvider.getBoolean("enable_urgency_driver_pdp")
    }
}
