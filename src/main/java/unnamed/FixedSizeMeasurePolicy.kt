package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/**
 * Takes the fixed size from the constraints; an axis without a fixed size measures as 0.
 */
object FixedSizeMeasurePolicy : MeasurePolicy {
    /**
     * Children are never measured or placed. Example: width fixed at 100 and height 0..200 gives a
     * 100 x 0 layout.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult = layout(
        if (constraints.hasFixedWidth) constraints.maxWidth else 0,
        if (constraints.hasFixedHeight) constraints.maxHeight else 0
    ) {}
}
