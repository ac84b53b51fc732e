/*
 * Each call reads the enable_urgency_driver_plp boolean through ConfigManager for the delegate's
 * context. The value is read fresh on every invocation rather than kept here.
 */
package unnamed

import com.vallelia.ajio.plp.delegates.PlpDelegate
import com.vallelia.ajio.remoteconfig.app.ConfigManager

class UrgencyDriverFlag3(private val plpDelegate: PlpDelegate) : () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigManager.getInstance(plpDelegate.context).getConfigProvider().getBoolean("enable_urgency_driver_plp")
    }
}
