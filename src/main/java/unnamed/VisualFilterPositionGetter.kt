/*
 * Reads the integer "visual_filter_position" from the remote config provider on each call, using
 * the application context.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

object VisualFilterPositionGetter : () -> Int {
    override fun invoke(): Int {
        return ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getInt("visual_filter_position")
    }
}
