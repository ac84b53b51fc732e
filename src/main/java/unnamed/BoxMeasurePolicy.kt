/*
 * Measures and sizes a box-style layout. Children that do not match the parent's size are measured
 * first, and the box takes the largest of their sizes but never less than the incoming minimum.
 * Children that match the parent's size are measured afterwards against that final size, so they
 * never enlarge the box. Placement goes to separate placement objects that receive the placeables,
 * the box size and the alignment. Intrinsic sizes are delegated to MeasurePolicyIntrinsics.
 */
package unnamed

import androidx.compose.foundation.layout.matchesParentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref
import kotlin.math.max

class BoxMeasurePolicy(
    val alignment: Alignment,
    val propagateMinConstraints: Boolean
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        if (measurables.isEmpty()) {
            // With no children, the box takes exactly the incoming minimum size.
            return layout(constraints.minWidth, constraints.minHeight, placementBlock = BoxEmptyPlacement.INSTANCE)
        }
        // Unless propagateMinConstraints is set, children may be smaller than the box: min 100x50
        // with max 300x200 becomes 0..300 by 0..200 for each child.
        val constraints2 = if (propagateMinConstraints) constraints else constraints.copy(minWidth = 0, minHeight = 0)
        if (measurables.size == 1) {
            val measurable = measurables[0]
            val placeable: Placeable
            val width: Int
            val height: Int
            // A child of 80x40 under a minimum of 100x50 yields a 100x50 box, and alignment places
            // the child inside it.
            if (!measurable.matchesParentSize) {
                placeable = measurable.measure(constraints2)
                width = max(constraints.minWidth, placeable.width)
                height = max(constraints.minHeight, placeable.height)
            } else {
                // A lone child that matches the parent cannot size the box, so the box uses the
                // incoming minimum and the child is fixed to it.
                width = constraints.minWidth
                height = constraints.minHeight
                placeable = measurable.measure(Constraints.fixed(constraints.minWidth, constraints.minHeight))
            }
            return layout(
                width,
                height,
                placementBlock = BoxSingleChildPlacement(placeable, measurable, this, width, height, alignment)
            )
        }
        // Entries for children that match the parent stay null until the second pass fills them.
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        // Held in refs because the placement block reads the final box size.
        val boxWidth = Ref.IntRef()
        boxWidth.element = constraints.minWidth
        val boxHeight = Ref.IntRef()
        boxHeight.element = constraints.minHeight
        var hasMatchingParentSize = false
        for (index in measurables.indices) {
            val measurable = measurables[index]
            if (!measurable.matchesParentSize) {
                val placeable = measurable.measure(constraints2)
                placeables[index] = placeable
                // The box grows to the widest and tallest measured child, starting from the
                // incoming minimum.
                boxWidth.element = max(boxWidth.element, placeable.width)
                boxHeight.element = max(boxHeight.element, placeable.height)
            } else {
                hasMatchingParentSize = true
            }
        }
        if (hasMatchingParentSize) {
            // Int.MAX_VALUE is Constraints.Infinity, which cannot serve as a minimum, so the
            // minimum drops to 0 and the maximum stays unbounded; otherwise a 120-wide box gives
            // these children a fixed width of 120.
            val minWidth = if (boxWidth.element != Int.MAX_VALUE) boxWidth.element else 0
            val minHeight = if (boxHeight.element != Int.MAX_VALUE) boxHeight.element else 0
            val result = Constraints(minWidth, boxWidth.element, minHeight, boxHeight.element)
            // This pass must follow the first loop because it needs the box size that loop
            // settles.
            for (index in measurables.indices) {
                val measurable = measurables[index]
                if (measurable.matchesParentSize) {
                    placeables[index] = measurable.measure(result)
                }
            }
        }
        return layout(
            boxWidth.element,
            boxHeight.element,
            placementBlock = BoxChildrenPlacement(placeables, measurables, this, boxWidth, boxHeight, alignment)
        )
    }

    /**
     * All four intrinsic queries pass this policy to the shared helper rather than computing sizes
     * here.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int {
        return MeasurePolicyIntrinsics.maxIntrinsicHeight(this@BoxMeasurePolicy, this, measurables, width)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        return MeasurePolicyIntrinsics.maxIntrinsicWidth(this@BoxMeasurePolicy, this, measurables, height)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int {
        return MeasurePolicyIntrinsics.minIntrinsicHeight(this@BoxMeasurePolicy, this, measurables, width)
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        return MeasurePolicyIntrinsics.minIntrinsicWidth(this@BoxMeasurePolicy, this, measurables, height)
    }
}
