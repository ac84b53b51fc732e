package unnamed

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.max

/**
 * A [MeasurePolicy] that arranges its children in a vertical stack while enforcing a baseline
 * offset before the first element and between elements, whose value is taken from [spacings].
 * Each value of [spacings] is the distance from the top of the container (for the first child)
 * or from the previous child's last baseline to the child's first baseline.
 */
class SpacedColumnMeasurePolicy(val spacings: List<Dp>) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val placeables = measurables.map {
            // Height is unbounded so the column's maxHeight never clips a child.
            it.measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity))
        }
        val totalWidth = placeables.fold(0) { acc, placeable -> max(acc, placeable.width) }
        // Holds each child's top y. With no children the layout is 0 by 0.
        val offsets = Array(placeables.size) { 0 }
        var totalHeight = 0
        placeables.forEachIndexed { i, placeable ->
            val diff = if (i > 0) {
                placeables[i - 1].height - placeables[i - 1][LastBaseline]
            } else {
                0
            }
            // spacings needs an entry for every child. With a spacing of 24, a first baseline of
            // 14 and a previous child 40 high with its last baseline at 32, the offset is 24 - 14
            // - 8 = 2. A negative result is clamped to 0 so children never overlap.
            val offset = max(
                0,
                spacings[i].roundToPx() - placeable[FirstBaseline] - diff,
            )
            offsets[i] = totalHeight + offset
            totalHeight += (placeable.height + offset)
        }
        return layout(totalWidth, totalHeight) {
            placeables.forEachIndexed { i, placeable ->
                placeable.place(0, offsets[i])
            }
        }
    }
}
