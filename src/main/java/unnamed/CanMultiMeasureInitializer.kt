/*
 * Sets canMultiMeasure to true on the given LayoutNode; the suppressions allow access to that
 * internal member.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.node.LayoutNode

object CanMultiMeasureInitializer : (LayoutNode) -> Unit {
    override fun invoke(node: LayoutNode) {
        node.canMultiMeasure = true
    }
}
