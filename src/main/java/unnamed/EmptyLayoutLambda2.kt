/*
 * A single shared placement block that does nothing, so no child Placeable is placed.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object EmptyLayoutLambda2 : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
    }
}
