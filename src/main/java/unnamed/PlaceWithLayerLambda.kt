package unnamed

import androidx.compose.ui.graphics.a_2
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

/**
 * Places the placeable at the origin with the layer block of the given modifier.
 */
class LayerPlacementBlock(
    @JvmField val placeable: Placeable,
    @JvmField val layerModifier: a_2
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // placeWithLayer does not mirror the position for right-to-left layouts. The layer
            // block comes from the modifier's B.
            placeable.placeWithLayer(0, 0, layerBlock = layerModifier.B)
        }
    }
}
