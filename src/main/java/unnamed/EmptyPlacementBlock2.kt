/*
 * A shared placement block that places nothing in its scope.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

internal object EmptyPlacementBlock2 : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layoutScope: Placeable.PlacementScope) {}
}
