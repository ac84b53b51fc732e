/*
 * Gives a composed, inspectable modifier value equality: two instances are equal when fqName,
 * firstKey and secondKey all match.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.InspectorInfo

internal class FqNameInspectableModifier(
    private val fqName: String,
    private val firstKey: Any?,
    private val secondKey: Any?,
    inspectorInfo: InspectorInfo.() -> Unit,
    factory: Modifier.(Composer?, Int) -> Modifier
) : b_2(inspectorInfo, factory) {
    /**
     * inspectorInfo and factory are left out, so instances built from different lambdas with the
     * same name and keys compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FqNameInspectableModifier) {
            return fqName == other.fqName &&
                   firstKey == other.firstKey &&
                   secondKey == other.secondKey
        }
        return false
    }

    override fun hashCode(): Int {
        var result = fqName.hashCode()
        // Null keys contribute 0; the 31 multiplier keeps field order significant, matching
        // equals, which compares each key in its own position.
        result = 31 * result + (firstKey?.hashCode() ?: 0)
        result = 31 * result + (secondKey?.hashCode() ?: 0)
        return result
    }
}
