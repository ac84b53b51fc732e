package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo

/**
 * A composed modifier identified by a fully qualified name and three values;
 * two instances are equal when the name and all three values are equal.
 */
class FqNameComposedModifier(
    val fqName: String,
    val firstValue: Any?,
    val secondValue: Any?,
    val thirdValue: Any?,
    inspectorInfo: InspectorInfo.() -> Unit,
    factory: @Composable Modifier.() -> Modifier
) : ComposedModifier(inspectorInfo, factory) {
    /**
     * Inspector info and factory take no part, so modifiers with different factories can still
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is FqNameComposedModifier &&
                fqName == other.fqName &&
                firstValue == other.firstValue &&
                secondValue == other.secondValue &&
                thirdValue == other.thirdValue
    }

    /**
     * Hashes the same four fields as equals, null counting as 0, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = fqName.hashCode()
        result = 31 * result + (firstValue?.hashCode() ?: 0)
        result = 31 * result + (secondValue?.hashCode() ?: 0)
        result = 31 * result + (thirdValue?.hashCode() ?: 0)
        return result
    }
}
