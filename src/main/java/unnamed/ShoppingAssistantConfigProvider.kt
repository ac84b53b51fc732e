/*
 * Reads the "shopping_assistant" remote config value through ConfigHelper, passing the application
 * and config manager companions, and returns it untyped.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

object ShoppingAssistantConfigProvider : () -> Any? {
  override fun invoke(): Any? =
    ConfigHelper.getConfigValue(AJIOApplication.Companion, ConfigManager.Companion, "shopping_assistant")
}
