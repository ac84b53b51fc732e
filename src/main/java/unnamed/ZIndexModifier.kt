/*
 * Layout modifier that leaves size unchanged: it measures the child with the incoming constraints
 * and hands the placeable and itself to ZIndexPlacement for placement. Equality, hashCode and
 * toString depend only on zIndex, so instances with the same value compare equal whatever their
 * inspector info.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints

class ZIndexModifier(
    @JvmField val zIndex: Float,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), LayoutModifier {

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? ZIndexModifier ?: return false
        return zIndex == otherModifier.zIndex
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(
            placeable.width,
            placeable.height,
            placementBlock = ZIndexPlacement(placeable, this@ZIndexModifier)
        )
    }

    override fun toString(): String = "ZIndexModifier(zIndex=$zIndex)"

    override fun hashCode(): Int = zIndex.toBits()
}
