/*
 * Places every measured child at offset (0, 0) with z-index 0, so all children stack at the
 * top-left corner in list order.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceablesLayoutLambda(private val list: List<Placeable>) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        val size = list.size
        for (i in 0 until size) {
            with(scope) {
                list.get(i).place(0, 0, 0.0f)
            }
        }
    }
}
