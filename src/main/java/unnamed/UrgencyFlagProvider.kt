/*
 * Returns the remote config flag named urgency_driver_phase2_flags, read through
 * NetworkBundleHelper with the application and config manager companions.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

object UrgencyFlagProvider : Function0<Any?> {
    override fun invoke(): Any? {
        val result = NetworkBundleHelper.getConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "urgency_driver_phase2_flags");
        return result
    }
}
