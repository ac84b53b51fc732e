/*
 * Places the placeable at x 0 and the stored y offset. In right-to-left layouts it is mirrored to
 * the start edge.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

internal class PlaceRelativeLayoutBlock(private val yOffset: Int, private val placeable: Placeable) :
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(it: Placeable.PlacementScope) {
        with(it) {
            placeable.placeRelative(0, yOffset)
        }
    }
}
