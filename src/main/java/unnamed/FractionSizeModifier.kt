/*
 * Layout modifier that sizes its content to a fraction of the incoming maximum width, height or
 * both, chosen by direction, and places the result through FractionSizePlacement. Only bounded
 * axes are changed; an unbounded axis keeps the incoming constraints. Equality and hashing use
 * only direction and fraction, so two instances with the same values compare equal.
 */
package unnamed

import androidx.compose.foundation.layout.Direction
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

class FractionSizeModifier(
    @JvmField val direction: Direction,
    @JvmField val fraction: Float,
    inspectorInfo: FractionSizeInspectorInfo
) : InspectorValueInfo(inspectorInfo), LayoutModifier {

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val minWidth: Int
        val maxWidth: Int
        // A bounded width is fixed to the given fraction unless only the height is affected
        if (constraints.hasBoundedWidth && direction != Direction.Vertical) {
            // For example, maxWidth 400 and fraction 0.5 give 200. The value is clamped to the
            // incoming range, so a fraction above 1 cannot exceed maxWidth and a small fraction
            // cannot drop below minWidth.
            val width = (constraints.maxWidth * fraction).roundToInt()
                .coerceIn(constraints.minWidth, constraints.maxWidth)
            minWidth = width
            maxWidth = width
        } else {
            minWidth = constraints.minWidth
            maxWidth = constraints.maxWidth
        }
        val minHeight: Int
        val maxHeight: Int
        // A bounded height is fixed to the given fraction unless only the width is affected
        if (constraints.hasBoundedHeight && direction != Direction.Horizontal) {
            val height = (constraints.maxHeight * fraction).roundToInt()
                .coerceIn(constraints.minHeight, constraints.maxHeight)
            minHeight = height
            maxHeight = height
        } else {
            minHeight = constraints.minHeight
            maxHeight = constraints.maxHeight
        }
        // Setting min equal to max on an adjusted axis forces the child to exactly that size.
        val placeable = measurable.measure(Constraints(minWidth, maxWidth, minHeight, maxHeight))
        return layout(placeable.width, placeable.height, placementBlock = FractionSizePlacement(placeable))
    }

    override fun equals(other: Any?): Boolean =
        other is FractionSizeModifier && direction == other.direction && fraction == other.fraction

    override fun hashCode(): Int = direction.hashCode() * 31 + fraction.toBits()
}
