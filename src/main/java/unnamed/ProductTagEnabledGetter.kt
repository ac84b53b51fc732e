/*
 * Reads the enable_product_tag remote-config boolean on every call; nothing is cached here.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

object ProductTagEnabledGetter : () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigManager.getInstance(AJIOApplication.getContext())
            .getConfigProvider()
            .getBoolean("enable_product_tag")
    }
}
