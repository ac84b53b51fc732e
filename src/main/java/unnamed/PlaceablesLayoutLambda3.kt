/*
 * Positions a layout's measured children inside a placement scope, in a fixed order. The first and
 * third go at the left edge at their given y, the optional second at the origin, and the fourth
 * and fifth at their given x and y.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

// Places up to five placeables at their precomputed positions; the second and fourth are optional.
private class PlaceablesLayoutLambda(
    private val firstPlaceable: Placeable,
    private val firstY: Int,
    private val secondPlaceable: Placeable?,
    private val thirdPlaceable: Placeable,
    private val thirdY: Int,
    private val fourthPlaceable: Placeable?,
    private val fourthX: Int,
    private val fourthY: Int,
    private val fifthPlaceable: Placeable,
    private val fifthX: Int,
    private val fifthY: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // placeRelative mirrors x in right-to-left layouts, so the 0 here means the start
            // edge.
            firstPlaceable.placeRelative(0, firstY)
            // A null child is skipped and leaves no gap.
            if (secondPlaceable != null) {
                secondPlaceable.placeRelative(0, 0)
            }
            thirdPlaceable.placeRelative(0, thirdY)
            if (fourthPlaceable != null) {
                // For example, fourthX 16 lands 16 pixels from the start edge in either layout
                // direction.
                fourthPlaceable.placeRelative(fourthX, fourthY)
            }
            fifthPlaceable.placeRelative(fifthX, fifthY)
        }
    }
}
