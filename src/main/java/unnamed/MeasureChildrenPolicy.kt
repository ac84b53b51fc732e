/*
 * A layout policy that measures every child with the parent's own constraints and always reports
 * the maximum size allowed. Placement of the resulting placeables is left to PlacementBlock. All
 * four intrinsic queries are forwarded to MeasurePolicyIntrinsics together with this policy and
 * the calling scope.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

object MeasureChildrenPolicy : MeasurePolicy {
    /**
     * Child sizes do not affect the result. With max constraints of 300 by 200, two children of
     * any size still give a 300 by 200 layout. The placeables stay in measurement order.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = ArrayList<Placeable>(measurables.size);
        val size = measurables.size
        for (i in 0 until size) {
            placeables.add(measurables[i].measure(constraints));
        }
        return layout(constraints.maxWidth, constraints.maxHeight, placementBlock = PlacementBlock(placeables));
    }

    /**
     * Each intrinsic override passes this policy and the receiver scope, so the computation can
     * rely on this policy's measure.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int {
        return MeasurePolicyIntrinsics.maxIntrinsicHeight(this@MeasureChildrenPolicy, this, measurables, width);
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        return MeasurePolicyIntrinsics.maxIntrinsicWidth(this@MeasureChildrenPolicy, this, measurables, height);
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int {
        return MeasurePolicyIntrinsics.minIntrinsicHeight(this@MeasureChildrenPolicy, this, measurables, width);
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        return MeasurePolicyIntrinsics.minIntrinsicWidth(this@MeasureChildrenPolicy, this, measurables, height);
    }
}
