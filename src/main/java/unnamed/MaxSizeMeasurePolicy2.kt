/*
 * Measures each child with the incoming constraints unchanged and places all of them at the
 * top-left corner, in list order.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Sizes the layout to its widest and tallest child.
 */
object MaxSizeMeasurePolicy2 : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        val placeables = measurables.map { measurable ->
            measurable.measure(constraints)
        }

        // Width and height are maximised separately, so children 40x10 and 20x30 give 40x30; with
        // no children the layout takes the minimum constraints.
        val width = placeables.maxByOrNull { it.width }?.width ?: constraints.minWidth
        val height = placeables.maxByOrNull { it.height }?.height ?: constraints.minHeight
        return layout(width, height) {
            for (placeable in placeables) {
                placeable.place(0, 0)
            }
        }
    }
}
