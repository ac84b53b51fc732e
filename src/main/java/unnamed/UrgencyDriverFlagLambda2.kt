/*
 * On each call, reads the remote-config flag for the PLP urgency driver through the holder's
 * context.
 */
package unnamed

import com.vallelia.ajio.plp.adapter.LuxeProductViewHolder
import com.vallelia.ajio.remoteconfig.app.ConfigManager

class UrgencyDriverFlagLambda2(
    private val holder: LuxeProductViewHolder,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return ConfigManager.getInstance(holder.context).configProvider.getBoolean("enable_urgency_driver_plp")
    }
}
