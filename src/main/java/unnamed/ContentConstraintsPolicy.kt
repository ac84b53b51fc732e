/*
 * Measures content at exactly its max intrinsic width for the available max height, and reports
 * that same width as its min intrinsic width, so intrinsic queries and real measurement agree.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object ContentConstraintsPolicy : ConstraintsPolicy {

    override fun MeasureScope.calculateContentConstraints(
        measurable: Measurable,
        constraints: Constraints
    ): Constraints {
        // Only width is fixed; height becomes 0 to unbounded, so the parent's height limits are
        // not passed on.
        return Constraints.fixedWidth(
            width = measurable.maxIntrinsicWidth(
                constraints.maxHeight
            )
        )
    }

    override val isSizeFixed: Boolean
        get() = false

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        constraintsHeight: Int
    ): Int = measurable.maxIntrinsicWidth(constraintsHeight)

}
