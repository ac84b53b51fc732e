/*
 * A composed modifier whose equality rests only on fqName and value, so instances built from
 * different factory or inspector lambdas are equal when those two match.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo

/**
 * Composed modifier that equals another one with the same [fqName] and [value].
 */
class NamedComposedModifier(
    val fqName: String,
    val value: Any?,
    inspectorInfo: InspectorInfo.() -> Unit,
    factory: @Composable Modifier.() -> Modifier
) : ComposedModifier(inspectorInfo, factory) {
    override fun equals(other: Any?): Boolean =
        other is NamedComposedModifier && fqName == other.fqName && value == other.value
    /**
     * Hashes the same two fields that equals compares, with a null value counting as 0, so equal
     * instances always get equal hashes.
     */
    override fun hashCode(): Int = fqName.hashCode() * 31 + (value?.hashCode() ?: 0)
}
