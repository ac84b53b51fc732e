/*
 * Static helpers for reading a vector property from a configuration. Neither helper consults the
 * config or the property, so both return the supplied default unchanged.
 */
package unnamed

import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorProperty

abstract class VectorPropertyPassThrough {
    companion object {
        // The configuration is ignored; the given default is always returned.
        @JvmStatic
        fun getOrDefault(
            config: VectorConfig?,
            property: VectorProperty<*>,
            defaultValue: Any?
        ): Any? {
            return defaultValue
        }

        @JvmStatic
        fun delegateGetOrDefault(
            config: VectorConfig?,
            property: VectorProperty<*>,
            defaultValue: Any?
        ): Any? {
            // Forwards all three arguments to getOrDefault, so it returns that same default.
            return getOrDefault(config, property, defaultValue)
        }
    }
}
