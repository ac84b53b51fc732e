/*
 * Stateless placement callback that any layout can reuse when placing no child.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object EmptyPlacementBlock : Function1<Placeable.PlacementScope, Unit> {
    // Places nothing.
    override fun invoke(scope: Placeable.PlacementScope) {
    }
}
