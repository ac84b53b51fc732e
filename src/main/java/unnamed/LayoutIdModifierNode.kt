/*
 * Serves as its own parent data, so a parent layout reading LayoutIdParentData sees the current
 * layoutId; any incoming parentData is discarded.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

internal class LayoutIdModifierNode(
    override var layoutId: Any
) : Modifier.Node(), ParentDataModifierNode, LayoutIdParentData {
    override fun Density.modifyParentData(parentData: Any?) = this@LayoutIdModifierNode
}
