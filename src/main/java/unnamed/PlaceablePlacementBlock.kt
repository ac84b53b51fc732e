/*
 * Places placeable at (0, y1) and placeable2 at (x2, y2) with placeRelative, which mirrors x in
 * right-to-left layouts; the argument must be a PlacementScope.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

internal class PlaceablePlacementBlock(
    private val placeable: Placeable,
    private val y1: Int,
    private val placeable2: Placeable,
    private val x2: Int,
    private val y2: Int
) : Function1<Any?, Unit> {

    override fun invoke(placementScope: Any?) {
        with(placementScope as Placeable.PlacementScope) {
            placeable.placeRelative(0, y1)
            placeable2.placeRelative(x2, y2)
        }
    }
}
