/*
 * Placement block that places every item of firstGroup, then secondGroup, then thirdGroup, calling
 * each item's place with the scope and the shared measurer.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlacementLambda3(
    private val firstGroup: List<PlaceableItem>,
    private val secondGroup: ArrayList<PlaceableItem>,
    private val thirdGroup: List<PlaceableItem>,
    private val measureParams: StaggeredGridMeasurer
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        firstGroup.forEach { it.place(scope, measureParams) }
        secondGroup.forEach { it.place(scope, measureParams) }
        thirdGroup.forEach { it.place(scope, measureParams) }
    }
}
