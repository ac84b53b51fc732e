/*
 * Placement block that places each placeable at x 0 and at its matching y offset, so yOffsets
 * needs at least as many entries as there are placeables.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceablesLayoutBlock(
    private val placeables: ArrayList<Placeable>,
    private val yOffsets: Array<Int>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        var i = 0
        val length = placeables.size
        while (i < length) {
            with(scope) { placeables[i].placeRelative(0, yOffsets[i]) }
            i++
        }
    }
}
