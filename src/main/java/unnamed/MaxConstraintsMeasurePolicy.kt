/*
 * Measure policy that sizes its layout to the full maximum width and height of its constraints,
 * ignoring its children, and uses f_2.e as the placement block. The four intrinsic queries are
 * handed, with this policy and scope, to shared helpers.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.f_2
import androidx.compose.ui.unit.Constraints

object MaxConstraintsMeasurePolicy : MeasurePolicy {
    /**
     * For example, constraints with maxWidth 1080 and maxHeight 600 give a 1080 by 600 layout
     * whatever the measurables are.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ) = layout(
        constraints.maxWidth,
        constraints.maxHeight,
        placementBlock = f_2.e
    )

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ) = measureMinIntrinsicWidth(this@MaxConstraintsMeasurePolicy, this, measurables, height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ) = measureMinIntrinsicHeight(this@MaxConstraintsMeasurePolicy, this, measurables, width)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ) = measureMaxIntrinsicWidth(this@MaxConstraintsMeasurePolicy, this, measurables, height)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ) = measureMaxIntrinsicHeight(this@MaxConstraintsMeasurePolicy, this, measurables, width)
}
