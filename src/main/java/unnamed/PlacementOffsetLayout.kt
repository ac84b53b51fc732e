/*
 * Places a child with a horizontal shift read from the offset state, keeping y at 0.
 */
package unnamed

import androidx.compose.foundation.c_2
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.math.roundToInt

class PlacementOffsetLayout(
    private val placeable: Placeable,
    private val offsetState: c_2,
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) = with(scope) {
        // x is -(k.value × l) rounded to the nearest int; for example 0.5 and 200 give -100.
        placeable.placeWithLayer(
            (-offsetState.k.value * offsetState.l).roundToInt(), 0,
        )
    }
}
