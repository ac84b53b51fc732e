/*
 * Placement block that places nothing, for layouts with nothing to position.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object EmptyLayoutScope :  (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {}
}
