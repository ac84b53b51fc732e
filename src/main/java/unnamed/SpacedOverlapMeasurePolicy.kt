package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class SpacedOverlapMeasurePolicy(private val spacingPx: Float) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Needs at least two children, or indexing throws. Any children after the second are
        // neither measured nor placed.
        val wrappedA = measurables[0]
        val wrappedB = measurables[1]
        // Minimums are reset to zero so neither child is stretched to the parent's minimum size.
        val contentHeightConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        // The second child is measured before the first
        val placeableB = wrappedB.measure(contentHeightConstraints)
        val placeableA = wrappedA.measure(contentHeightConstraints)

        // Height leaves room for half of the second child below the first
        val layoutWidth = constraints.maxWidth
        // For example, if B is 40 px tall and A is 100 px, the height is 120.
        val layoutHeight = placeableB.height / 2 + placeableA.height

        return layout(layoutWidth, layoutHeight) {
            val leftPadding = spacingPx.toInt()
            val topPadding = placeableA.height - placeableB.height / 2

            placeableA.placeRelative(leftPadding , 0)

            // second child is drawn above the first
            placeableB.placeRelativeWithLayer(leftPadding , topPadding  , zIndex = 1f){}
        }
    }
}
