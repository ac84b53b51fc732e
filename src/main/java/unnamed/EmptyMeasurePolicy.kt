/*
 * Supplies a Compose layout policy that ignores its children and takes the smallest size the
 * incoming constraints allow. Every intrinsic size query is passed on to shared helpers.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

object EmptyMeasurePolicy : MeasurePolicy {
    /**
     * Returns minWidth by minHeight, so constraints of width 0..300 and height 40..100 give a 0 by
     * 40 layout; the children are never measured, so none can be placed.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult =
        layout(constraints.minWidth, constraints.minHeight, placementBlock = EmptyLayoutScope)

    /**
     * Each of the four intrinsic queries hands this policy, the receiver scope, the children and
     * the fixed dimension to MeasurePolicyIntrinsics unchanged.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int = MeasurePolicyIntrinsics.minIntrinsicWidth(this@EmptyMeasurePolicy, this, measurables, height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int = MeasurePolicyIntrinsics.minIntrinsicHeight(this@EmptyMeasurePolicy, this, measurables, width)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int = MeasurePolicyIntrinsics.maxIntrinsicWidth(this@EmptyMeasurePolicy, this, measurables, height)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int = MeasurePolicyIntrinsics.maxIntrinsicHeight(this@EmptyMeasurePolicy, this, measurables, width)
}
