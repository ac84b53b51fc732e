/*
 * Places two measured children relative to the layout direction, so their x positions mirror in
 * right-to-left layouts. Both children are pushed down by verticalPadding on top of their own y.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlacementLambda(
    val largestHeight: Float, val spaceBetweenPrice: Placeable,
    val spaceBetweenPricePlaceableX: Int,
    val spaceBetweenPricePlaceableY: Int,
    val verticalPadding: Int,
    val priceSpaceBetweenPlaceable: Placeable,
    val priceSpaceBetweenPlaceableX: Int,
    val priceSpaceBetweenPlaceableY: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(it: Placeable.PlacementScope) {
        with(it) {
            // The first child is placed only when largestHeight is nonzero; with a y of 10 and
            // padding of 4 it lands at y 14.
            if (largestHeight != 0f) {
                spaceBetweenPrice.placeRelative(
                    spaceBetweenPricePlaceableX,
                    spaceBetweenPricePlaceableY + verticalPadding
                )
            }

            priceSpaceBetweenPlaceable.placeRelative(
                priceSpaceBetweenPlaceableX,
                priceSpaceBetweenPlaceableY + verticalPadding
            )
        }
    }
}
