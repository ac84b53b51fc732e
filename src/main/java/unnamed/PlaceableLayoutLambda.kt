/*
 * Places a measured Placeable at a fixed IntOffset when it runs as a layout's placement block.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class PlaceableLayoutLambda(private var offset: IntOffset, private var placeable: Placeable) :
    Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope:  Placeable.PlacementScope){
        // place is a member of PlacementScope, so it is called inside with(scope).
        with(scope) {
            placeable.place(offset)
        }
    }

}
