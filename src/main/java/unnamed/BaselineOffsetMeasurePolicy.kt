/*
 * Lays out one child so its first baseline sits baselineOffset below the container's top, or
 * centres it vertically when the child reports no baseline. The container takes the child's width
 * and at least the incoming minimum height.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

class BaselineOffsetMeasurePolicy(private val baselineOffset: Dp) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Only the first child is measured, so the list must not be empty; minHeight is dropped so
        // the child keeps its own height.
        val measureable = measurables[0].measure(constraints.copy(minHeight = 0))
        val firstBaseLine = measureable[FirstBaseline]
        val containerHeight: Int
        val yOffset: Int
        if (firstBaseLine != Int.MIN_VALUE) {
            yOffset = baselineOffset.roundToPx() - firstBaseLine
            val containerMinimum = measureable.height + yOffset
            // For example, an offset of 40px, a baseline of 30 and a child height of 50 give
            // yOffset 10 and height 60, unless minHeight is larger.
            containerHeight = if (constraints.minHeight > containerMinimum) constraints.minHeight else containerMinimum
        } else {
            containerHeight = if (constraints.minHeight > measureable.height) {
                constraints.minHeight
            } else measureable.height
            val center = Alignment.Center.align(
                IntSize.Zero,
                IntSize(0, containerHeight - measureable.height),
                layoutDirection
            )
            yOffset = center.y
        }
        return this.layout(measureable.width, containerHeight, placementBlock = PlaceRelativeLayoutBlock(yOffset, measureable))
    }
}
