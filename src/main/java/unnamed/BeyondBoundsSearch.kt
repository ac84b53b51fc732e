// searchChildren and the FocusDirection constructor are internal to the ui module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.focus.searchChildren
import androidx.compose.ui.layout.BeyondBoundsLayout

class BeyondBoundsSearch(
    val node: FocusTargetModifierNode,
    val focusedItem: FocusTargetModifierNode,
    val direction: Int,
    val searchFocusTarget: (FocusTargetModifierNode) -> Boolean
) : (BeyondBoundsLayout.BeyondBoundsScope) -> Boolean? {

    /**
     * Returns true when a target is found, and false when none is found and no content remains.
     */
    override fun invoke(beyondBoundsScope: BeyondBoundsLayout.BeyondBoundsScope): Boolean? {
        // Searches only node's children relative to focusedItem, using the raw direction value.
        val found = node.searchChildren(
            focusedItem,
            FocusDirection(direction),
            searchFocusTarget
        )
        // null keeps the beyond-bounds search going while more content can be laid out
        return if (!found && beyondBoundsScope.hasMoreContent) {
            null
        } else found
    }
}
