/*
 * Placement block that does nothing, so no child is placed through it.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

public object EmptyPlacementLambda : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope) {}
}
