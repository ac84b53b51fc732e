/*
 * Modifier that reports the consumed window insets from the modifier local to a callback.
 */
package unnamed

import androidx.compose.foundation.layout.ModifierLocalConsumedWindowInsets
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo

internal class WindowInsetsConsumedModifier(
    private val block: (WindowInsets?) -> Unit,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), ModifierLocalConsumer {

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        val newInsets = with(scope) { ModifierLocalConsumedWindowInsets.current }
        // Because the stored insets start as null, a null current value never triggers block. A
        // repeated value is skipped too.
        if (newInsets != consumedInsets) {
            consumedInsets = newInsets
            block(newInsets)
        }
    }

    private var consumedInsets: WindowInsets? = null

    /**
     * Instances count as equal when their blocks are equal, whatever their inspector info or
     * stored insets. hashCode below matches this rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindowInsetsConsumedModifier) return false

        return other.block == block
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }
}
