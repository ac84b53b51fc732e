/*
 * Adds the platform set-progress accessibility action to a node's info when the Compose semantics
 * node is enabled and defines a SetProgress action.
 */
package unnamed

import androidx.annotation.DoNotInline
import androidx.compose.ui.platform.enabled
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

object SemanticsAccessibilityHelper {
    @JvmStatic
    @DoNotInline
    fun addSetProgressAction(nodeInfoCompat: AccessibilityNodeInfoCompat, node: SemanticsNode) {
        if (node.enabled()) {
            // Only the node's own unmerged configuration is read, so a SetProgress action on a
            // merged descendant is not picked up. If the action is absent, nodeInfoCompat is left
            // unchanged.
            val action =
                node.unmergedConfig.getOrNull(SemanticsActions.SetProgress) ?: return
            // The semantics action's label becomes the accessibility action label.
            nodeInfoCompat.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    android.R.id.accessibilityActionSetProgress,
                    action.label
                )
            )
        }
    }
}
