/*
 * Placement callback that ignores its scope and has the holder lay out its Android view to match
 * the given node.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.viewinterop.AndroidViewHolder

class LayoutAccordingToLambda(
    val holder: AndroidViewHolder, val node: LayoutNode
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        holder.layoutAccordingTo(node)
    }
}
