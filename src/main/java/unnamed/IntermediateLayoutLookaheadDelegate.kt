/*
 * Lookahead delegate for an intermediate layout modifier. Measuring passes the constraints to the
 * wrapped coordinator's lookahead delegate, stores that child's measured size as the modifier
 * node's target size and reports an intermediate measure result in place of the child's. Alignment
 * lines are computed by the shared helper and stored in the delegate's alignment-line map.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.IntermediateLayoutModifierNode
import androidx.compose.ui.node.LayoutModifierNodeCoordinator
import androidx.compose.ui.node.LookaheadDelegate
import androidx.compose.ui.node.calculateAlignmentAndPlaceChildAsNeeded
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

internal class IntermediateLayoutLookaheadDelegate(
    val coordinator: LayoutModifierNodeCoordinator,
    lookaheadScope: LookaheadScope,
    private val intermediateMeasureNode: IntermediateLayoutModifierNode
) : LookaheadDelegate(coordinator, lookaheadScope) {
    /**
     * Created once and reused, so every measure pass installs the same result object.
     */
    private val intermediateMeasureResult = IntermediateMeasureResult(this)

    override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
        val result = calculateAlignmentAndPlaceChildAsNeeded(alignmentLine)
        // Stores the computed position in the delegate's alignment-line map before returning it.
        cachedAlignmentLinesMap[alignmentLine] = result
        return result
    }

    override fun measure(constraints: Constraints): Placeable {
        // Recorded before the child is measured, so the delegate keeps the constraints of this
        // pass.
        measurementConstraints = constraints
        // The !! makes a lookahead delegate on the wrapped coordinator a precondition; without one
        // this throws.
        val inner = coordinator.wrappedNonNull.lookaheadDelegate!!
        inner.measure(constraints)
        // A child measured at 120×40, for example, sets targetSize to IntSize(120, 40).
        intermediateMeasureNode.targetSize =
            IntSize(inner.measureResult.width, inner.measureResult.height)
        _measureResult = intermediateMeasureResult
        return this
    }
}
