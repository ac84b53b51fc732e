/*
 * Measures content at a fixed height equal to its maximum intrinsic height for the incoming
 * maximum width. It reports that same value as the minimum intrinsic height, so intrinsic queries
 * and real measurement agree.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object IntrinsicHeightModifier : ConstraintsPolicy {

    override val enforcesIncomingConstraints: Boolean
        get() = true

    override fun MeasureScope.calculateContentConstraints(
        measurable: Measurable,
        constraints: Constraints
    ): Constraints {
        val height = measurable.maxIntrinsicHeight(constraints.maxWidth)
        // fixedHeight pins only the height; width is left free from 0 to Infinity.
        return Constraints.fixedHeight(height)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return measurable.maxIntrinsicHeight(width)
    }
}
