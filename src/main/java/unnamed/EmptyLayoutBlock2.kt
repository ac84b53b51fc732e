/*
 * Shared placement block with an empty body, so nothing is placed.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object EmptyLayoutBlock2 : (Placeable.PlacementScope) -> Unit {
    override fun invoke(receiver: Placeable.PlacementScope) {}
}
