/*
 * Contributes a fixed set of window insets, merged by union with the insets passed in, and defines
 * equality and hashing by those insets alone, so the inspector lambda never affects comparison.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.union
import androidx.compose.ui.platform.InspectorInfo

internal class WindowInsetsModifier(
    private val insets: WindowInsets,
    inspectorInfo: InspectorInfo.() -> Unit
) : InsetsModifier(inspectorInfo) {
    override fun unionInsets(modifierLocalInsets: WindowInsets): WindowInsets {
        return insets.union(modifierLocalInsets)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindowInsetsModifier) return false
        return other.insets == insets
    }

    override fun hashCode() = insets.hashCode()
}
