/*
 * Measures a constraint-set layout by handing all children, the constraints and the layout
 * direction to the Measurer. It then reports the resulting size and places the children through a
 * MeasurerPlacementBlock built from the same measurer and measurables.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer

class ConstraintSetMeasurePolicy(
  private val measurer: Measurer,
  private val constraintSet: ConstraintSet,
  private val revision: Int,
) : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    // The measure scope itself is passed so the measurer can measure children within it, and
    // revision is forwarded unchanged.
    val size = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, revision, this)
    // No alignment lines are reported, and placement is left to the block.
    return layout(size.width, size.height, emptyMap(), MeasurerPlacementBlock(measurer, measurables, 1))
  }
}
