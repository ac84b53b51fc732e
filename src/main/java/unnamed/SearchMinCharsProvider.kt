/*
 * Returns the minimum search length from remote config, looked up through the config provider on
 * every call.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

object SearchMinCharsProvider : Function0<Int> {
    override operator fun invoke(): Int {
        return ConfigManager.getInstance(AJIOApplication.getContext())
            .getConfigProvider()
            .getInt("search_min_characters_count")
    }
}
