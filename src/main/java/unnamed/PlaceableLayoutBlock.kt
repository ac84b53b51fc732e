/*
 * Placement block that places one Placeable at the stored offset, using placeRelative so that the
 * x offset mirrors in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceableLayoutBlock(
    private val offsetX: Int,
    private val offsetY: Int,
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(offsetX, offsetY) }
    }
}
