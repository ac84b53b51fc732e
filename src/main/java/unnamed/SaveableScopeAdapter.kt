/*
 * Lets a Saver ask the SaveableStateRegistry whether a value can be saved by delegating canBeSaved
 * straight to it.
 */
package unnamed

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

class SaveableScopeAdapter(private val registry: SaveableStateRegistry) : SaverScope {
    override fun canBeSaved(value: Any): Boolean {
        return registry.canBeSaved(value)
    }
}
