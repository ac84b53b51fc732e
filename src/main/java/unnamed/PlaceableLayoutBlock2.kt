/*
 * Places the wrapped placeable at offset zero; placeRelative flips the horizontal position when
 * the layout direction is right-to-left.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class PlaceableLayoutBlock2(private val placeable: Placeable) : Function1<Placeable.PlacementScope, Unit> {

    override operator fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            placeable.placeRelative(IntOffset.Zero)
        }
    }
}
