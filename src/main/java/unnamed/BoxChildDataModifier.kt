/*
 * Parent-data modifier that carries a child's alignment and match-parent-size flag for the parent
 * layout to read; equality and hashing use only those two values.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

class BoxChildDataModifier(
    val alignment: Alignment,
    val matchParentSize: Boolean,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), ParentDataModifier, Modifier.Element {
    /**
     * Ignores whatever parent data earlier modifiers produced and returns this instance, so these
     * values replace it.
     */
    override fun Density.modifyParentData(parentData: Any?): Any {
        return this@BoxChildDataModifier
    }
    /**
     * Inspector info is left out, so two instances with equal alignment and flag compare equal and
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? BoxChildDataModifier ?: return false
        return (alignment == otherModifier.alignment) &&
                (matchParentSize == otherModifier.matchParentSize)
    }
    override fun hashCode(): Int =
        alignment.hashCode() * 31 + matchParentSize.hashCode()
    override fun toString(): String =
        "BoxChildData(alignment=$alignment, matchParentSize=$matchParentSize)"
}
