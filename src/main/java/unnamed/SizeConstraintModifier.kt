/*
 * Layout modifier that pins the child's width and height to optionally observed sizes multiplied
 * by a scale factor. On each axis where the size is absent or unbounded, it falls back to the
 * incoming constraints. The child is measured with these constraints and placed at the origin, and
 * the layout takes the child's measured size. Equality and hashing use the two states and the
 * scale.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

internal class SizeConstraintModifier(
    private val scale: Float,
    inspectorInfo: InspectorInfo.() -> Unit,
    private val widthState: State<Int>? = null,
    private val heightState: State<Int>? = null
) : InspectorValueInfo(inspectorInfo), LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // A present, bounded size is scaled and rounded, so 100 at scale 1.5 gives 150. A null
        // state or Int.MAX_VALUE leaves Int.MAX_VALUE as the marker for an unbounded axis.
        val widthConstraint = widthState?.value?.takeIf { it != Int.MAX_VALUE }?.times(scale)?.roundToInt() ?: Int.MAX_VALUE
        val heightConstraint = heightState?.value?.takeIf { it != Int.MAX_VALUE }?.times(scale)?.roundToInt() ?: Int.MAX_VALUE

        // A known size becomes both the minimum and the maximum, which forces an exact dimension.
        // An unknown axis keeps the parent's own minimum and maximum.
        val finalMinWidth = if (widthConstraint != Int.MAX_VALUE) widthConstraint else constraints.minWidth
        val finalMinHeight = if (heightConstraint != Int.MAX_VALUE) heightConstraint else constraints.minHeight

        val finalMaxWidth = if (widthConstraint == Int.MAX_VALUE) constraints.maxWidth else widthConstraint
        val finalMaxHeight = if (heightConstraint == Int.MAX_VALUE) constraints.maxHeight else heightConstraint

        val placeable = measurable.measure(
            Constraints(
                minWidth = finalMinWidth,
                maxWidth = finalMaxWidth,
                minHeight = finalMinHeight,
                maxHeight = finalMaxHeight
            )
        )

        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizeConstraintModifier) return false
        return widthState == other.widthState && heightState == other.heightState && scale == other.scale
    }

    override fun hashCode(): Int {
        var result = widthState?.hashCode() ?: 0
        result = result * 31 + (heightState?.hashCode() ?: 0)
        result = result * 31 + scale.hashCode()
        return result
    }
}
