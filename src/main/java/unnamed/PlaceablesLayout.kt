/*
 * Runs in a layout's placement scope. All placeables share one offset, so later list entries are
 * drawn over earlier ones.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

// Places every placeable at the layout's origin
class PlaceablesLayout(
    private val placeables: ArrayList<Placeable>
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        placeables.indices.forEach { index ->
            with(scope) { placeables[index].placeRelative(0, 0) }
        }
    }
}
