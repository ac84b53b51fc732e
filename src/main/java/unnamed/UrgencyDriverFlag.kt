/*
 * Returns the remote-config boolean enable_urgency_driver_plp, looked up anew on every invocation.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

object UrgencyDriverFlag : () -> Boolean {
    override fun invoke() = ConfigManager.getInstance(AJIOApplication.context).configProvider.getBoolean("enable_urgency_driver_plp")
}
