package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal object IntrinsicWidthLayout : ConstraintsPolicy {
    override fun MeasureScope.calculateContentConstraints(
        measurable: Measurable,
        constraints: Constraints
    ): Constraints {
        // Measure the element with the maximum intrinsic height as maxHeight, and allow its width
        // to be whatever it wants. That width will be the width of the modified element.
        val width = measurable.maxIntrinsicWidth(constraints.maxHeight)
        // Only the width is fixed; the height range stays 0 to Infinity, so the child picks its
        // own height.
        return Constraints.fixedWidth(width)
    }

    override val enforceIncoming: Boolean
        get() = true

    /**
     * Min and max intrinsic widths are equal, so a parent never sees a narrower minimum.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        // The minimum intrinsic width of this modifier is the maximum intrinsic width of the
        // wrapped element.
        return measurable.maxIntrinsicWidth(height)
    }
}
