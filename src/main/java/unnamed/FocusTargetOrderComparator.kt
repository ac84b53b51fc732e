/*
 * Orders focus targets so that nodes not eligible for focus search sort after eligible ones.
 * Eligible nodes are ordered by the place order of the first layout nodes at which their
 * root-to-node ancestor chains part.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.focus.isEligibleForFocusSearch
import androidx.compose.ui.node.LayoutNode

object FocusTargetOrderComparator : Comparator<FocusTargetModifierNode?> {
    override fun compare(a: FocusTargetModifierNode?, b: FocusTargetModifierNode?): Int {
        // Null arguments throw IllegalArgumentException.
        requireNotNull(a)
        requireNotNull(b)
        // Two ineligible nodes compare as equal.
        if (!a.isEligibleForFocusSearch() || !b.isEligibleForFocusSearch()) {
            return when {
                a.isEligibleForFocusSearch() -> -1
                b.isEligibleForFocusSearch() -> 1
                else -> 0
            }
        }
        // A missing coordinator throws IllegalStateException.
        var aNode: LayoutNode? = checkNotNull(a.coordinator).layoutNode
        var bNode: LayoutNode? = checkNotNull(b.coordinator).layoutNode
        // Targets on the same layout node compare as equal.
        if (aNode != bNode) {
            // Chains run from the root down to each node.
            val aParentChain = MutableVector<LayoutNode>(16)
            while (aNode != null) {
                aParentChain.add(0, aNode)
                aNode = aNode.parent
            }

            val bParentChain = MutableVector<LayoutNode>(16)
            while (bNode != null) {
                bParentChain.add(0, bNode)
                bNode = bNode.parent
            }

            // The first differing ancestors decide the order by their place order.
            val smallerChainSize = minOf(aParentChain.size, bParentChain.size) - 1
            (0..smallerChainSize).forEach { index ->
                val aLayout = aParentChain[index]
                val bLayout = bParentChain[index]
                // For chains [root, X, A] and [root, Y, B], index 1 differs, and the result is
                // X.placeOrder compared with Y.placeOrder.
                if (aLayout != bLayout) {
                    return aParentChain[index].placeOrder
                        .compareTo(bParentChain[index].placeOrder)
                }
            }
            // Reached when one chain is a prefix of the other, which happens when one node is an
            // ancestor of the other.
            error("Could not find a common ancestor between the two FocusModifiers.")
        }
        return 0
    }
}
