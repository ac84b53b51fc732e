package unnamed

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

// Places the left placeable lowered by half the right one's height, and the
// right one at the given horizontal padding.
class PlaceablesLayoutLambda2(
    private val leftPlaceable: Placeable?,
    private val rightPlaceable: Placeable?,
    private val measureScope: MeasureScope?,
    private val padding: Dp
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // The left item is lowered by half the right item's height. For example, a right item
            // 40 px tall puts the left item at y = 20.
            leftPlaceable!!.placeRelative(0, rightPlaceable!!.height / 2)
            // The Dp padding is rounded to pixels using the measure scope's density.
            rightPlaceable!!.placeRelative(measureScope!!.roundToPx(padding), 0)
        }
    }
}
