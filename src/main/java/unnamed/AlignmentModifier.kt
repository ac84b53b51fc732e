// Direction is internal to the compose foundation library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.foundation.layout.Direction
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Layout modifier that relaxes the incoming constraints according to [direction] and [matchParentSize],
 * clamps its own size to the incoming constraints and places the content with [AlignmentModifierPlacement].
 */
class AlignmentModifier(
    val direction: Direction,
    val matchParentSize: Boolean,
    val alignmentCallback: (IntSize, LayoutDirection) -> IntOffset,
    val align: Any,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), LayoutModifier {
    /**
     * Equality compares only direction, matchParentSize and align; alignmentCallback and the
     * inspector info are ignored, so two instances with different callbacks but the same align are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AlignmentModifier) {
            return false
        }
        return this.direction == other.direction && this.matchParentSize == other.matchParentSize && this.align == other.align
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // The minimum width is kept only for Direction.Vertical and is otherwise dropped to 0, so
        // the content may be narrower than the incoming minimum; for example, Horizontal with
        // minWidth 100 measures the child with min 0.
        val minWidth: Int = if (direction != Direction.Vertical) 0 else constraints.minWidth
        // Likewise, the minimum height is kept only for Direction.Horizontal.
        val minHeight: Int = if (direction != Direction.Horizontal) 0 else constraints.minHeight
        // When matchParentSize is true, the maximum width is unbounded unless direction is
        // Vertical, and the maximum height is unbounded unless direction is Horizontal; otherwise
        // the incoming maxima are passed through.
        val placeable: Placeable = measurable.measure(
            Constraints(
                minWidth,
                if (direction != Direction.Vertical && matchParentSize) Integer.MAX_VALUE else constraints.maxWidth,
                minHeight,
                if (direction == Direction.Horizontal || !matchParentSize) constraints.maxHeight else Integer.MAX_VALUE
            )
        )
        // The child may exceed the incoming bounds because of the unbounded maxima, so the
        // modifier's own size is clamped back; a child 500 wide with constraints 0..300 yields
        // width 300.
        val width: Int = placeable.width.coerceIn(constraints.minWidth, constraints.maxWidth)
        val height: Int = placeable.height.coerceIn(constraints.minHeight, constraints.maxHeight)
        // The placement block receives the clamped width and height together with the unclamped
        // placeable and this measure scope.
        return layout(width, height, placementBlock = AlignmentModifierPlacement(this@AlignmentModifier, width, placeable, height, this))
    }

    /**
     * Hashes the same three fields that equals compares, folded with 31, so equal instances hash
     * equally.
     */
    override fun hashCode(): Int {
        return ((this.direction.hashCode() * 31) + this.matchParentSize.hashCode()) * 31 + this.align.hashCode()
    }
}
