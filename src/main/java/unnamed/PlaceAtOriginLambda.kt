/*
 * Places the wrapped placeable at the top-start corner; placeRelative mirrors x under
 * right-to-left layout.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceAtOriginLambda(private val placeable: Placeable) : Function1<Placeable.PlacementScope, Unit> {

    override operator fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            placeable.placeRelative(0, 0)
        }
    }
}
