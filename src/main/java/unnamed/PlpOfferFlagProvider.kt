/*
 * Reads the "android_plp_offer" boolean from remote config each time it is invoked.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

object PlpOfferFlagProvider : () -> Boolean {
    override fun invoke(): Boolean =
        ConfigManager.getInstance(AJIOApplication.context)
            .configProvider.getBoolean("android_plp_offer")
}
