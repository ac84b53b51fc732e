/*
 * Processes the focus invalidations queued in a FocusInvalidationManager in three passes. First,
 * each queued properties node adds the nearest focus target in its subtree to the target queue.
 * Next, each queued event node gets a focus state derived from the targets below it, unless one of
 * those targets is already queued. Last, each queued target recomputes its focus and refreshes its
 * event nodes when its state changed or an event node deferred to it. Each pass depends on the
 * queues left by the one before, and all queues end empty.
 */
package unnamed

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.focus.getFocusState
import androidx.compose.ui.focus.refreshFocusEventNodes
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.addLayoutNodeChildren

class FocusInvalidationProcessor(val manager: FocusInvalidationManager) : kotlin.jvm.functions.Function0<kotlin.Unit> {

    override fun invoke() {
        val focusTargetNodes = manager.focusTargetNodes
        val focusEventNodes = manager.focusEventNodes
        val focusPropertiesNodes = manager.focusPropertiesNodes
        // Collect the first focus target below each invalidated properties node.
        focusPropertiesNodes.forEach { focusProperties ->
            val mask = NodeKind<FocusTargetModifierNode>(1024).mask
            // Walking the children of a detached node is not allowed, so a detached node is
            // skipped.
            if (!focusProperties.node.isAttached) {
                return@forEach
            }
            val stack = mutableVectorOf<Modifier.Node>()
            val child = focusProperties.node.child
            // With no later modifier in the same layout node, the search starts from the child
            // layout nodes.
            if (child == null) {
                stack.addLayoutNodeChildren(focusProperties.node)
            } else {
                stack.add(child)
            }
            while (stack.isNotEmpty()) {
                var current: Modifier.Node? = stack.removeAt(if (stack.size > 0) stack.size - 1 else 0)
                // When neither current nor the nodes after it carry the target kind, that chain is
                // skipped and its child layout nodes are pushed. Otherwise the chain is followed
                // only as far as the first node of that kind.
                if ((current.aggregateChildKindSet and mask) == 0) {
                    stack.addLayoutNodeChildren(current)
                } else {
                    while (current != null) {
                        if ((current.kindSet and mask) != 0) {
                            if (current is FocusTargetModifierNode) {
                                focusTargetNodes += current
                            }
                            // Stopping at the first match means targets nested further down this
                            // branch are not collected.
                            break
                        }
                        current = current.child
                    }
                }
            }
        }
        focusPropertiesNodes.clear()
        // Holds targets whose event node skipped its own update, so the last pass refreshes them
        // even when their state is unchanged.
        val impactedNodes = mutableSetOf<FocusTargetModifierNode>()
        focusEventNodes.forEach { focusEvent ->
            if (!focusEvent.node.isAttached) {
                // A detached event node is told Inactive without its subtree being walked.
                focusEvent.onFocusEvent(FocusStateImpl.Inactive)
            } else {
                val mask = NodeKind<FocusTargetModifierNode>(1024).mask
                if (!focusEvent.node.isAttached) {
                    throw IllegalStateException("Check failed.")
                }
                // Set once a second focus target is found under the same event node.
                var disorderedNodes = false
                val stack = mutableVectorOf<Modifier.Node>()
                val child = focusEvent.node.child
                if (child == null) {
                    stack.addLayoutNodeChildren(focusEvent.node)
                } else {
                    stack.add(child)
                }
                // Stays true unless a target found here is already queued, in which case the
                // target pass delivers the event instead.
                var requiresClear = true
                var focusTargetNode: FocusTargetModifierNode? = null
                while (stack.isNotEmpty()) {
                    var current: Modifier.Node? = stack.removeAt(if (stack.size > 0) stack.size - 1 else 0)
                    if ((current.aggregateChildKindSet and mask) == 0) {
                        stack.addLayoutNodeChildren(current)
                    } else {
                        while (current != null) {
                            if ((current.kindSet and mask) != 0) {
                                if (current is FocusTargetModifierNode) {
                                    val focusTarget = current
                                    if (focusTargetNode != null) {
                                        disorderedNodes = true
                                    }
                                    if (focusTargetNodes.contains(focusTarget)) {
                                        requiresClear = false
                                        impactedNodes += focusTarget
                                    }
                                    focusTargetNode = focusTarget
                                }
                                break
                            }
                            current = current.child
                        }
                    }
                }
                if (requiresClear) {
                    val focusState: FocusState = when {
                        // With several targets, the node's combined state comes from
                        // getFocusState. With one target, its state is used, so an Active target
                        // gives Active. With none, the state is Inactive.
                        disorderedNodes -> focusEvent.getFocusState()
                        focusTargetNode != null -> focusTargetNode.focusState ?: FocusStateImpl.Inactive
                        else -> FocusStateImpl.Inactive
                    }
                    focusEvent.onFocusEvent(focusState)
                }
            }
        }
        focusEventNodes.clear()
        focusTargetNodes.forEach { focusTarget ->
            if (focusTarget.isAttached) {
                val focusState = focusTarget.focusState
                // The state is read before invalidateFocus so a change can be detected. Detached
                // targets are skipped.
                focusTarget.invalidateFocus()
                if (focusState != focusTarget.focusState || impactedNodes.contains(focusTarget)) {
                    focusTarget.refreshFocusEventNodes()
                }
            }
        }
        focusTargetNodes.clear()
        impactedNodes.clear()
        // These checks fail if any queue was refilled while this run was in progress.
        if (!focusPropertiesNodes.isEmpty()) {
            throw IllegalStateException("Check failed.")
        }
        if (!focusEventNodes.isEmpty()) {
            throw IllegalStateException("Check failed.")
        }
        if (!focusTargetNodes.isEmpty()) {
            throw IllegalStateException("Check failed.")
        }
    }
}
