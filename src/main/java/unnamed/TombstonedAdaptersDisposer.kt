/*
 * Suspending wrapper that calls the registry's disposeTombstonedAdapters, with visibility checks
 * suppressed so the call compiles.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.input.PlatformTextInputPluginRegistryImpl

class TombstonedAdaptersDisposer(
    val registry: PlatformTextInputPluginRegistryImpl
) {
    // disposeTombstonedAdapters is private to the registry
    suspend fun dispose() {
        registry.disposeTombstonedAdapters()
    }
}
