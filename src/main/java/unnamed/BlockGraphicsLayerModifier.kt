package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

/**
 * Layout modifier node that places its content in a graphics layer.
 *
 * @param layerBlock the block that configures the layer.
 */
class BlockGraphicsLayerModifier(
    var layerBlock: (GraphicsLayerScope.() -> Unit)
) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Constraints pass through unchanged and the size equals the child's, so the layer has no
        // layout effect.
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            // layerBlock is read when placement runs, so a reassigned block applies on the next
            // placement.
            placeable.placeWithLayer(0, 0, layerBlock = layerBlock)
        }
    }

    override fun toString(): String = "BlockGraphicsLayerModifier(block=$layerBlock)"
}
