/*
 * Reads the boolean remote-config flag "enable_urgency_driver_plp" through the app-context
 * ConfigManager on each call and returns it boxed as Any.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

object UrgencyDriverFlagLambda : Function0<Any> {
    override fun invoke(): Any {
        val provider = ConfigManager.getInstance(AJIOApplication.getContext())
        return provider.getConfigProvider().getBoolean("enable_urgency_driver_plp")
    }
}
