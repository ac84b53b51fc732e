package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

/**
 * The remote config of the home tab bar: whether the home tab is customised (its own name and
 * image from the tab list rather than the fixed "Home").
 */
object TabConfigUtils {

    @JvmStatic
    fun isHomeTabCustomized(): Boolean =
        ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("enable_custom_home_tab")
}
