package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

object MaxSizeMeasurePolicy : MeasurePolicy {
    /**
     * Each child gets the parent's full constraints. The layout takes the largest width and the
     * largest height, which may come from different children: 100x20 and 40x80 give 100x80. With
     * no children the size is 0x0.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Measure each child
        val placeables = measurables.map { measurable ->
            measurable.measure(constraints)
        }

        // Initial width and height of 0
        var maxChildWidth = 0
        var maxChildHeight = 0

        // Check if current width for maxChildWidth is smaller than placeable's width. If it is
        // replace maxChildWidth with that value, if not keep current maxChildWidth, then do the
        // same with maxChildHeight
        placeables.forEach { placeable ->
            maxChildWidth = max(maxChildWidth, placeable.width)
        }
        placeables.forEach { placeable ->
            maxChildHeight = max(maxChildHeight, placeable.height)
        }

        // Determine my own size by calling layout and passing in the width and height I will use
        return layout(maxChildWidth, maxChildHeight) {
            // All children stack at the top-left corner, and later children draw over earlier
            // ones.
            placeables.forEach { placeable ->
                placeable.place(0, 0)
            }
        }
    }
}
