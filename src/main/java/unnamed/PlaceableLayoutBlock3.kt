/*
 * A placement lambda that puts the captured placeable at offset (0, 0), with placeRelative
 * mirroring the x position in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class PlaceableLayoutBlock3(
    private val placeable: Placeable
) : Function1<PlacementScope, Unit> {

    override fun invoke(placementScope: PlacementScope) {
        with(placementScope) {
            placeable.placeRelative(0, 0)
        }
    }
}
