/*
 * Runs a directional focus search over a focus target's children as a beyond-bounds layout block,
 * so the search can continue while the layout brings more content into range.
 */
package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.focus.searchChildren
import androidx.compose.ui.layout.BeyondBoundsLayout

class BeyondBoundsSearchLambda(
    private val node: FocusTargetModifierNode,
    private val searchBeyondBoundsResult: FocusTargetModifierNode,
    private val direction: FocusDirection,
    private val onFound: (FocusTargetModifierNode) -> Boolean,
) : (BeyondBoundsLayout.BeyondBoundsScope) -> Boolean? {
    /**
     * A true result ends the search at once, even when more content remains.
     */
    override fun invoke(user: BeyondBoundsLayout.BeyondBoundsScope): Boolean? {
        val item = searchChildren(node, searchBeyondBoundsResult, direction, onFound)
        // Null keeps the beyond-bounds search going while nothing was found and more content exists.
        return if (item || !user.hasMoreContent) item else null
    }
}
