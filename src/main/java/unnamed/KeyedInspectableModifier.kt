/*
 * A composed modifier whose equality rests only on a name and a key array, so instances with the
 * same name and element-wise equal keys are equal whatever their lambdas.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo

class KeyedInspectableModifier(
    val fqName: String,
    val keys: Array<out Any?>,
    inspectorInfo: InspectorInfo.() -> Unit,
    factory: @Composable Modifier.() -> Modifier
) : ComposedModifier(inspectorInfo, factory) {
    override fun equals(other: Any?): Boolean {
        if (other is KeyedInspectableModifier) {
            val otherUE = other
            return fqName == otherUE.fqName &&
                    keys.contentEquals(otherUE.keys)
        }
        return false
    }
    override fun hashCode(): Int {
        var hash = fqName.hashCode()
        // Combines the same two values equals compares, keeping equal instances at equal hashes.
        hash = hash * 31 + keys.contentHashCode()
        return hash
    }
}
