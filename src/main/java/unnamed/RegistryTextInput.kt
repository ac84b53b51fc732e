/*
 * Lets one plugin claim or release input focus by writing the registry's d field.
 */
package unnamed

import androidx.compose.ui.text.input.PlatformTextInput
import androidx.compose.ui.text.input.PlatformTextInputPlugin
import androidx.compose.ui.text.input.PlatformTextInputPluginRegistryImpl

internal class RegistryTextInput(
    private val registry: PlatformTextInputPluginRegistryImpl,
    private val plugin: PlatformTextInputPlugin<*>
) : PlatformTextInput {
    override fun releaseInputFocus() {
        // Clears d only when this plugin still holds it, so a release never removes another
        // plugin's focus.
        if (registry.d == plugin) registry.d = null
    }

    override fun requestInputFocus() {
        registry.d = plugin
    }
}
