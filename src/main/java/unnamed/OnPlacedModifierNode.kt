/*
 * Compose modifier node that passes each placement's LayoutCoordinates to callback; lookahead
 * placement and remeasure only run the default behaviour.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LookaheadLayoutCoordinates
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.unit.IntSize

/**
 * Because callback is a var, it can be swapped on a live node, and the next onPlaced calls the new
 * one.
 */
class OnPlacedModifierNode(
    var callback: (LayoutCoordinates) -> Unit
) : Modifier.Node(), LayoutAwareModifierNode {
    override fun onPlaced(coordinates: LayoutCoordinates) {
        callback(coordinates)
    }

    override fun onLookaheadPlaced(coordinates: LookaheadLayoutCoordinates) {
        super.onLookaheadPlaced(coordinates)
    }

    override fun onRemeasured(size: IntSize) {
        super.onRemeasured(size)
    }
}
